package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.vm.TreeVm

/**
 * Passes taskType and isMore unchanged; errors propagate to the caller.
 */
class TaskListCoroutine(private val vm: TreeVm, private val taskType: String, private val isMore: String) : suspend () -> BaseResponse<@JvmSuppressWildcards List<TaskEntity>> {
    override suspend fun invoke(): BaseResponse<List<TaskEntity>> = vm.settingRepository.api.getTaskList(taskType, isMore)
}
