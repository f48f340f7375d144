/*
 * Despite the class name, invoking it calls SettingVm's getActivityExplain and returns that
 * response unchanged.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

class SettingPolicyCall(private val vm: SettingVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repo.api.getActivityExplain()
}
