package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

/**
 * Reads through SettingVm.repo.api and passes no arguments to getDayMaxRunStep.
 */
class SettingTodayExchangeStepCall(private val vm: SettingVm) : suspend () -> BaseResponse<Long> {
    override suspend fun invoke(): BaseResponse<Long> = vm.repo.api.getDayMaxRunStep()
}
