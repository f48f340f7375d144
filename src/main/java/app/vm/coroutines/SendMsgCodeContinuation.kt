package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

suspend fun sendMsgCodeContinuation(
    vm: AppVm,
    phone: String
): BaseResponse<String> {
    // Returns the raw response; any exception reaches the caller.
    return vm.userRepo.api.sendMsgCode(phone)
}
