package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm

/**
 * Phone and code are forwarded as given, with no local format check.
 */
suspend fun AppVm.coroutinesPhoneLogin(phone: String, phoneCode: String): BaseResponse<LoginEntity> {
    return repo.api.phoneLogin(phone, phoneCode)
}
