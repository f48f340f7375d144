package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * The "vivo" argument is fixed, so every call sends the same value.
 */
class WithdrawRuleTipContinuation(private val vm: UserVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.settingRepository.api.getWithdrawRuleTig("vivo")
}
