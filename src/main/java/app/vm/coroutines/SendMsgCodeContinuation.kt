package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
class SendMsgCodeContinuation(private val vm: AppVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepo.api.sendMsgCode(phone)
}
