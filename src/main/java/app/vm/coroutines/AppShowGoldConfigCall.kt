/*
 * Runs AppVm's settingRepo getShowGoldConfig request as a suspend function that takes no
 * arguments.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

class AppShowGoldConfigCall(private val vm: AppVm) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.settingRepo.api.getShowGoldConfig()
}
