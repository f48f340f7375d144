package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

suspend fun modifyTodayWalkCall(
    vm: SettingVm,
    steps: Long
): BaseResponse<String> {
    // values derived from a 0.6 m stride, followed by the raw step count
    return vm.userRepo.api.modifyTodayWalkData(
        steps * 0.6f * 60 * 1.036 / 1000,
        steps * 0.6 / 1000,
        steps
    )
}

class ModifyTodayWalkCall(
    private val vm: SettingVm,
    private val steps: Long
) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = modifyTodayWalkCall(vm, steps)
}
