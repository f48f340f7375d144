package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun savePayMethodContinuation(
    vm: UserVm,
    type: String,
    account: String
): BaseResponse<Any> {
    // Passes type and account through unchanged; no validation happens here.
    return vm.userRepository.api.savePayMethod(type, account)
}
