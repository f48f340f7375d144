package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm

suspend fun AppVm.coroutinesLoginPlaform(
    type: Int,
    accessToken: String
): BaseResponse<LoginEntity> {
    // Only type 33 selects the Wechat login; every other value, including unknown ones, falls
    // through to QQ.
    return if (type == 33) {
        repo.api.loginWithWechat(accessToken)
    } else {
        repo.api.loginWithQQ(accessToken)
    }
}
