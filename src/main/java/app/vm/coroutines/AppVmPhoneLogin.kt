package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm

/**
 * Code and phone are forwarded as given, with no local format check.
 */
class AppVmPhoneLogin(private val vm: AppVm, private val code: String, private val phone: String) : suspend () -> BaseResponse<LoginEntity> {
    override suspend fun invoke(): BaseResponse<LoginEntity> = vm.repo.api.phoneLogin(code, phone)
}
