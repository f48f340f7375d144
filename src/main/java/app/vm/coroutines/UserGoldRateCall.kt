/*
 * Turns UserVm's getGoldRate request into a suspend function that takes no arguments and returns
 * the string response.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

class UserGoldRateCall(private val vm: UserVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepository.api.getGoldRate()
}
