/*
 * Fetches today's get-up top list from JigsawVm's repository. The fetch is offered both as an
 * extension and as a no-argument suspend function object.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.GetUpTopEntity
import com.open.pxt.vm.JigsawVm

suspend fun JigsawVm.getTodayGetUpTop(): BaseResponse<List<GetUpTopEntity>> = repository.api.getTodayGetUpTop()

/**
 * JvmSuppressWildcards keeps the JVM signature as a plain List of GetUpTopEntity rather than a
 * wildcard type.
 */
class TodayGetUpTopCoroutine(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<GetUpTopEntity>> {
    override suspend fun invoke(): BaseResponse<List<GetUpTopEntity>> = vm.getTodayGetUpTop()
}
