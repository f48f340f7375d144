package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm

suspend fun AppVm.coroutinesLoginPlatform(
    type: Int,
    accessToken: String
): BaseResponse<LoginEntity> {
    // Type 33 is QQ (QQAccessToken.loginTarget()), which sends the QQ access token; every
    // other value, including unknown ones, goes to the WeChat login with its auth code.
    return if (type == 33) {
        repo.api.qqLogin(accessToken)
    } else {
        repo.api.weChatLogin(accessToken)
    }
}

class AppVmLoginPlatform(
    private val vm: AppVm,
    private val type: Int,
    private val accessToken: String
) : suspend () -> BaseResponse<LoginEntity> {
    override suspend fun invoke(): BaseResponse<LoginEntity> = vm.coroutinesLoginPlatform(type, accessToken)
}
