package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.MoneyLogEntity
import com.open.pxt.vm.UserVm

/**
 * Returns the money log list straight from the user repository.
 */
suspend fun UserVm.coroutinesUserMoneyLogs(): BaseResponse<List<MoneyLogEntity>> {
    return userRepository.api.getUserMoneyLogs()
}
