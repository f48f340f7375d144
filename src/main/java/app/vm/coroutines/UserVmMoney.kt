package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.UserVm

/**
 * Sends pay method, amount and password as given; no local checks.
 */
suspend fun UserVm.coroutinesUserMoney(payMethod: String, money: Int, password: String): BaseResponse<String> {
    return userRepository.api.getUserMoney(payMethod, money, password)
}
