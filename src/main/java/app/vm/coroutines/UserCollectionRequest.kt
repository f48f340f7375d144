/*
 * Calls userRepository.api.getUserQrCode, whose response is a list of CollectionEntity;
 * UserCollectionRequest wraps that extension as a suspend function value, one fresh request per
 * invoke.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.CollectionEntity
import com.open.pxt.vm.UserVm

suspend fun UserVm.coroutinesUserQrCode(): BaseResponse<List<CollectionEntity>> {
    return userRepository.api.getUserQrCode()
}

class UserCollectionRequest(private val vm: UserVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<CollectionEntity>> {
    override suspend fun invoke(): BaseResponse<List<CollectionEntity>> = vm.coroutinesUserQrCode()
}
