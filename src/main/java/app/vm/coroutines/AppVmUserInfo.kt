/*
 * Fetches user info through userRepo, not repo; AppVmUserInfo wraps the call as a suspend function
 * value, and each invoke issues a fresh request.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.vm.AppVm

suspend fun AppVm.coroutinesUserInfo(): BaseResponse<UserInfoEntity> {
    return userRepo.api.getUserInfo()
}

class AppVmUserInfo(private val vm: AppVm) : suspend () -> BaseResponse<UserInfoEntity> {
    override suspend fun invoke(): BaseResponse<UserInfoEntity> = vm.coroutinesUserInfo()
}
