/*
 * Fetches the money log list from userRepository.api; UserVmMoneyLog hands the call on as a
 * suspend lambda, and its annotation keeps the list type wildcard-free on the JVM.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.MoneyLogEntity
import com.open.pxt.vm.UserVm

suspend fun UserVm.coroutinesUserMoneyLogs(): BaseResponse<List<MoneyLogEntity>> {
    return userRepository.api.getMoneyLog()
}

class UserVmMoneyLog(private val vm: UserVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<MoneyLogEntity>> {
    override suspend fun invoke(): BaseResponse<List<MoneyLogEntity>> = vm.coroutinesUserMoneyLogs()
}
