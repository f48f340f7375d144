/*
 * Fetches the punch entity from JigsawVm's repository. The fetch is offered both as an extension
 * and as a reusable no-argument suspend function object that delegates to it.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.vm.JigsawVm

suspend fun JigsawVm.getUpPunch(): BaseResponse<PunchEntity> = repository.api.getUpPunch()

class UpPunchCoroutine(private val vm: JigsawVm) : suspend () -> BaseResponse<PunchEntity> {
    override suspend fun invoke(): BaseResponse<PunchEntity> = vm.getUpPunch()
}
