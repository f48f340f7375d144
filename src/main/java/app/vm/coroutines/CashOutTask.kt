/*
 * Wraps a withdrawal in a suspend function object. Invoking CashOutTask calls getMoney through the
 * view model's repository API.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

suspend fun UserVm.coroutinesUserMoney(payMethod: String, money: Int, password: String): BaseResponse<String> {
    return userRepository.api.getMoney(payMethod, money, password)
}

/**
 * The constructor arguments map in order to the form fields accountType, goldNumber and
 * tradePassword.
 */
class CashOutTask(private val vm: UserVm, private val accountType: String, private val goldNumber: Int, private val tradePassword: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.coroutinesUserMoney(accountType, goldNumber, tradePassword)
}
