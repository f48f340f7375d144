/*
 * Reads sign-day data from userRepo.api.getUserSignDays; SettingVmUserSignDays wraps it so callers
 * can store the request and invoke it later as a suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.SignDaysEntity
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.coroutinesUserSignDays(): BaseResponse<SignDaysEntity> {
    return userRepo.api.getUserSignDays()
}

class SettingVmUserSignDays(private val vm: SettingVm) : suspend () -> BaseResponse<SignDaysEntity> {
    override suspend fun invoke(): BaseResponse<SignDaysEntity> = vm.coroutinesUserSignDays()
}
