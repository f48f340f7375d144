/*
 * Wraps the message-code API call for a phone number as a suspend function and a suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

suspend fun sendMsgCodeCall(
    vm: AppVm,
    phone: String
): BaseResponse<String> {
    // The phone string is passed unchanged, with no format check here.
    return vm.userRepo.api.sendMsgCode(phone)
}

class SendMsgCodeCall(private val vm: AppVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = sendMsgCodeCall(vm, phone)
}
