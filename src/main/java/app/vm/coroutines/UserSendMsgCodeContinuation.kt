package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun userSendMsgCodeContinuation(
    vm: UserVm,
    phone: String
): BaseResponse<String> {
    // Same call as sendMsgCodeContinuation, but through the userRepository of UserVm.
    return vm.userRepository.api.sendMsgCode(phone)
}

class UserSendMsgCodeContinuation(private val vm: UserVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = userSendMsgCodeContinuation(vm, phone)
}
