/*
 * Wraps the withdraw rule tip API call, reached through a UserVm's setting repository, as a
 * suspend function and a suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun withdrawRuleTipCall(
    vm: UserVm
): BaseResponse<String> {
    // The argument is a fixed string literal, so callers cannot choose it.
    return vm.settingRepository.api.getWithdrawRuleTig("vivo")
}

class WithdrawRuleTipCall(private val vm: UserVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = withdrawRuleTipCall(vm)
}
