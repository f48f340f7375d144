package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun userSendMsgCodeCall(
    vm: UserVm,
    phone: String
): BaseResponse<String> {
    // Same call as sendMsgCodeCall, but through the userRepository of UserVm.
    return vm.userRepository.api.sendMsgCode(phone)
}

/**
 * Holds the phone so the request can be launched later without arguments. No format check happens
 * here.
 */
class UserSendMsgCodeCall(private val vm: UserVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = userSendMsgCodeCall(vm, phone)
}
