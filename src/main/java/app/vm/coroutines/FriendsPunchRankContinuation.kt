package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchRankEntity
import com.open.pxt.vm.JigsawVm

/**
 * Returns the raw list response; any exception reaches the caller.
 */
class FriendsPunchRankContinuation(private val vm: JigsawVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<PunchRankEntity>> {
    override suspend fun invoke(): BaseResponse<List<PunchRankEntity>> = vm.repository.api.getFriendsPunchRank()
}
