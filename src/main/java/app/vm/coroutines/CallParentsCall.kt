/*
 * Exposes the callParents API call both as a suspend function and as a suspend-lambda object bound
 * to a view model.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.vm.JigsawVm

suspend fun callParentsCall(
    vm: JigsawVm
): BaseResponse<PunchEntity> {
    return vm.repository.api.callParents()
}

class CallParentsCall(private val vm: JigsawVm) : suspend () -> BaseResponse<PunchEntity> {
    /**
     * Each invoke repeats the API call; nothing is cached.
     */
    override suspend fun invoke(): BaseResponse<PunchEntity> = callParentsCall(vm)
}
