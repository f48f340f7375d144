package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * code and phone are forwarded in this order to bindPhone without checks.
 */
class UserBindPhoneCall(private val vm: UserVm, private val code: String, private val phone: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepository.api.bindPhone(code, phone)
}
