package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm

/**
 * Passes welfare unchanged; errors propagate to the caller.
 */
class FirstLoginAddGoldCoroutine(private val vm: SettingVm, private val welfare: Int) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.userRepo.api.firstLoginAddGold(welfare)
}
