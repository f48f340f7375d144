package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

/**
 * No arguments; any exception from getAgreementExplain reaches the caller.
 */
class SettingAgreementCall(private val vm: SettingVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repo.api.getAgreementExplain()
}
