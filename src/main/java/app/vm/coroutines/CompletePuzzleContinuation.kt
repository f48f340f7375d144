package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.JigsawVm

/**
 * Sends puzzleId as given; an empty id is not rejected.
 */
class CompletePuzzleContinuation(private val vm: JigsawVm, private val puzzleId: String) : suspend () -> BaseResponse<Any> {
    override suspend fun invoke(): BaseResponse<Any> = vm.repository.api.completePuzzle(puzzleId)
}
