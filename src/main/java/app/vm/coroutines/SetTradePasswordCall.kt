package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * Both values go unchanged (the new one already hashed by UserVm.setPayPassword); no match check happens before the call.
 */
class SetTradePasswordCall(private val vm: UserVm, private val newPassword: String, private val oldPassword: String) : suspend () -> BaseResponse<Any> {
    /**
     * The argument order is new then old; both are Strings, so swapping them would still compile.
     */
    override suspend fun invoke(): BaseResponse<Any> = vm.userRepository.api.setTradePassword(newPassword, oldPassword)
}
