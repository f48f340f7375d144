/*
 * Forwards the team code unchanged to repo.api.receiveRedPacket; AppVmSaveInviteCode captures the
 * code so the call can be handed on as a no-argument suspend function.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.AppVm

suspend fun AppVm.coroutinesSaveInviteCode(
    teamCode: String
): BaseResponse<UserDaySignEntity> {
    return repo.api.receiveRedPacket(teamCode)
}

class AppVmSaveInviteCode(private val vm: AppVm, private val teamCode: String) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.coroutinesSaveInviteCode(teamCode)
}
