/*
 * Fetches the available pay methods from userRepository.api.getPayMethod; UserVmPayMethod captures
 * its view model and forwards each invoke to that extension.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PayMethodEntity
import com.open.pxt.vm.UserVm

suspend fun UserVm.coroutinesPayMethod(): BaseResponse<List<PayMethodEntity>> {
    return userRepository.api.getPayMethod()
}

class UserVmPayMethod(private val vm: UserVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<PayMethodEntity>> {
    override suspend fun invoke(): BaseResponse<List<PayMethodEntity>> = vm.coroutinesPayMethod()
}
