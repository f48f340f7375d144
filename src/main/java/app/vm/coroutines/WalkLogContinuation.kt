package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.WalkHistoryEntity
import com.open.pxt.vm.UserVm

/**
 * Returns the response as received, with no error handling here.
 */
class WalkLogContinuation(private val vm: UserVm) : suspend () -> BaseResponse<WalkHistoryEntity> {
    override suspend fun invoke(): BaseResponse<WalkHistoryEntity> = vm.userRepository.api.getUserWalkLog()
}
