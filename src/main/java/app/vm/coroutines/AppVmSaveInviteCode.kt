package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.AppVm

/**
 * The team code is forwarded as given; the response carries a UserDaySignEntity.
 */
suspend fun AppVm.coroutinesSaveInviteCode(
    teamCode: String
): BaseResponse<UserDaySignEntity> {
    return repo.api.saveInviteCode(teamCode)
}
