package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.GetUpTopEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
class TodayGetUpTopCoroutine(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<GetUpTopEntity>> {
    override suspend fun invoke(): BaseResponse<List<GetUpTopEntity>> = vm.repository.api.getTodayGetUpTop()
}
