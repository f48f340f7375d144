/*
 * Wraps the completePuzzle API call as a suspend function and as a suspend-lambda object that
 * stores the puzzle id.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.JigsawVm

suspend fun completePuzzleCall(
    vm: JigsawVm,
    puzzleId: String
): BaseResponse<Any> {
    return vm.repository.api.completePuzzle(puzzleId)
}

class CompletePuzzleCall(private val vm: JigsawVm, private val puzzleId: String) : suspend () -> BaseResponse<Any> {
    /**
     * The stored id is passed unchanged on every invoke.
     */
    override suspend fun invoke(): BaseResponse<Any> = completePuzzleCall(vm, puzzleId)
}
