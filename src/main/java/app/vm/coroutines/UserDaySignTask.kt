/*
 * A suspend function object that, when invoked, posts userDaySign through the view model's
 * userRepo API and returns the raw BaseResponse.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm

/**
 * The daily sign-in; UserDaySignStore handles its result.
 */
class UserDaySignTask(private val vm: SettingVm) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.userRepo.api.userDaySign()
}
