/*
 * Sends the first-login gold request with a welfare value through SettingVm's user repository. The
 * class captures welfare when it is built, so each invoke sends that same value again.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.firstLoginAddGold(welfare: Int): BaseResponse<UserDaySignEntity> =
    userRepo.api.firstLoginAddGold(welfare)

class FirstLoginAddGoldCoroutine(private val vm: SettingVm, private val welfare: Int) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.firstLoginAddGold(welfare)
}
