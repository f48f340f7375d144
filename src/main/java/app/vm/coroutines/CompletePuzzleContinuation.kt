package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.JigsawVm

suspend fun completePuzzleContinuation(
    vm: JigsawVm,
    puzzleId: String
): BaseResponse<Any> {
    // Sends puzzleId as given; an empty id is not rejected.
    return vm.repository.api.completePuzzle(puzzleId)
}
