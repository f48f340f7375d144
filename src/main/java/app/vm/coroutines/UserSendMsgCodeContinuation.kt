package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * Same call as SendMsgCodeContinuation, but through the userRepository of UserVm.
 */
class UserSendMsgCodeContinuation(private val vm: UserVm, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepository.api.sendMsgCode(phone)
}
