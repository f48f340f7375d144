/*
 * Passes the gold amount to userRepo.api.goldDouble with no range check; SettingVmGoldDouble fixes
 * the amount at construction, so every invoke sends that same value.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.coroutinesGoldDouble(gold: Int): BaseResponse<UserDaySignEntity> {
    return userRepo.api.goldDouble(gold)
}

class SettingVmGoldDouble(private val vm: SettingVm, private val gold: Int) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.coroutinesGoldDouble(gold)
}
