package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * Passes account and type through unchanged; no validation happens here.
 */
class SavePayMethodCall(private val vm: UserVm, private val account: String, private val type: String) : suspend () -> BaseResponse<Any> {
    /**
     * Each invoke sends the captured account and type again.
     */
    override suspend fun invoke(): BaseResponse<Any> = vm.userRepository.api.savePayMethod(account, type)
}
