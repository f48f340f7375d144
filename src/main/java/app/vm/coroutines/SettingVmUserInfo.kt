/*
 * Calls getUserInfo through SettingVm's userRepo, mirroring AppVm.coroutinesUserInfo;
 * SettingVmUserInfo wraps it as a suspend function value invoked without arguments.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.coroutinesUserInfo(): BaseResponse<UserInfoEntity> {
    return userRepo.api.getUserInfo()
}

class SettingVmUserInfo(private val vm: SettingVm) : suspend () -> BaseResponse<UserInfoEntity> {
    override suspend fun invoke(): BaseResponse<UserInfoEntity> = vm.coroutinesUserInfo()
}
