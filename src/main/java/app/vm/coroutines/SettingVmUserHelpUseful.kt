/*
 * Forwards the id to repo.api.getUserHelpUseful, whose response body is an Int;
 * SettingVmUserHelpUseful captures the id for a deferred no-argument suspend call.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.coroutinesUserHelpUseful(id: String): BaseResponse<Int> {
    return repo.api.getUserHelpUseful(id)
}

class SettingVmUserHelpUseful(private val vm: SettingVm, private val id: String) : suspend () -> BaseResponse<Int> {
    override suspend fun invoke(): BaseResponse<Int> = vm.coroutinesUserHelpUseful(id)
}
