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

class SendMsgCodeContinuation(private val vm: AppVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = sendMsgCodeContinuation(vm, phone)
}
