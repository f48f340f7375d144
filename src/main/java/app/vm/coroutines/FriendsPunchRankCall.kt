/*
 * Wraps the friends punch rank API call as a suspend function and as a view-model-bound suspend
 * lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchRankEntity
import com.open.pxt.vm.JigsawVm

suspend fun friendsPunchRankCall(
    vm: JigsawVm
): BaseResponse<List<PunchRankEntity>> {
    return vm.repository.api.getFriendsPunchRank()
}

class FriendsPunchRankCall(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<PunchRankEntity>> {
    override suspend fun invoke(): BaseResponse<List<PunchRankEntity>> = friendsPunchRankCall(vm)
}
