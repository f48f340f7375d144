package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
suspend fun JigsawVm.getUpPunch(): BaseResponse<PunchEntity> = repository.api.getUpPunch()
