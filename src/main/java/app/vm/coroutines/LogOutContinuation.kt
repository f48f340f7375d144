package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

/**
 * Any exception from the call reaches the caller uncaught.
 */
class LogOutContinuation(private val vm: SettingVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepo.api.loginOut()
}
