/*
 * Loads the money selection list through userRepository.api; UserVmMoneySelectList wraps it for
 * callers that take a no-argument suspend function returning BaseResponse.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.MoneySelectEntity
import com.open.pxt.vm.UserVm

suspend fun UserVm.coroutinesUserMoneySelect(): BaseResponse<List<MoneySelectEntity>> {
    return userRepository.api.getMoneySelectList()
}

class UserVmMoneySelectList(private val vm: UserVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<MoneySelectEntity>> {
    override suspend fun invoke(): BaseResponse<List<MoneySelectEntity>> = vm.coroutinesUserMoneySelect()
}
