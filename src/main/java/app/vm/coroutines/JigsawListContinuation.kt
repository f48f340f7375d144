package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw list response; any exception reaches the caller.
 */
class JigsawListContinuation(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<JigsawEntity>> {
    override suspend fun invoke(): BaseResponse<List<JigsawEntity>> = vm.repository.api.getPuzzleIndex()
}
