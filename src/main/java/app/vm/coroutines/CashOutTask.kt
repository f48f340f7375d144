package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * Sends account type, gold amount and trade password as given; no local checks.
 */
class CashOutTask(private val vm: UserVm, private val accountType: String, private val goldNumber: Int, private val tradePassword: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.userRepository.api.getMoney(accountType, goldNumber, tradePassword)
}
