package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PayMethodEntity
import com.open.pxt.vm.UserVm

/**
 * Returns the available pay methods straight from the user repository.
 */
suspend fun UserVm.coroutinesPayMethod(): BaseResponse<List<PayMethodEntity>> {
    return userRepository.api.getPayMethod()
}
