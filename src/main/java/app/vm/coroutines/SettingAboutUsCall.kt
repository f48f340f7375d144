/*
 * Turns SettingVm's getAboutUs request into a no-argument suspend function that returns its
 * response unchanged.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

class SettingAboutUsCall(private val vm: SettingVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repo.api.getAboutUs()
}
