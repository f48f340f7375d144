package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun setTradePasswordContinuation(
    vm: UserVm,
    password: String,
    confirmPassword: String
): BaseResponse<Any> {
    // Both values go unchanged; no match check happens before the call.
    return vm.userRepository.api.setTradePassword(password, confirmPassword)
}
