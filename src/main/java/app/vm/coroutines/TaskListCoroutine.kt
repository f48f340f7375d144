package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.vm.TreeVm

/**
 * Passes treeId and userId unchanged; errors propagate to the caller.
 */
suspend fun TreeVm.getTaskList(treeId: String, userId: String): BaseResponse<List<TaskEntity>> =
    settingRepository.api.getTaskList(treeId, userId)
