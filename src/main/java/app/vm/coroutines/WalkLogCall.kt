/*
 * Wraps the user walk log API call as a suspend function and as a view-model-bound suspend lambda.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.WalkHistoryEntity
import com.open.pxt.vm.UserVm

suspend fun walkLogCall(vm: UserVm): BaseResponse<WalkHistoryEntity> {
    return vm.userRepository.api.getUserWalkLog()
}

class WalkLogCall(private val vm: UserVm) : suspend () -> BaseResponse<WalkHistoryEntity> {
    /**
     * Each invoke repeats the call.
     */
    override suspend fun invoke(): BaseResponse<WalkHistoryEntity> = walkLogCall(vm)
}
