/*
 * Binds a task id to TreeVm's gold-add request so callers can run it later as a suspend function
 * without arguments.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.TreeVm

/**
 * Goes through userRepository.api.goldAdd, passing taskId unchanged.
 */
class TreeGoldAddCall(private val vm: TreeVm, private val taskId: Int) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.userRepository.api.goldAdd(taskId)
}
