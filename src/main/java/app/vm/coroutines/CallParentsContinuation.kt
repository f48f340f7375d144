package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw response; any exception reaches the caller.
 */
class CallParentsContinuation(private val vm: JigsawVm) : suspend () -> BaseResponse<PunchEntity> {
    override suspend fun invoke(): BaseResponse<PunchEntity> = vm.repository.api.callParents()
}
