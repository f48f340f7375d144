/*
 * Wraps the logout API call, reached through the settings view model's user repository, as a
 * suspend function and a suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

suspend fun logOutCall(
    vm: SettingVm
): BaseResponse<String> {
    return vm.userRepo.api.loginOut()
}

class LogOutCall(private val vm: SettingVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = logOutCall(vm)
}
