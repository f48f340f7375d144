package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.UserVm

/**
 * cupNo goes first and goldNumber second, matching drinkWaterPunch's parameter order.
 */
class UserDrinkWaterPunchCall(private val vm: UserVm, private val cupNo: Int, private val goldNumber: Int) : suspend () -> BaseResponse<UserDaySignEntity> {
    override suspend fun invoke(): BaseResponse<UserDaySignEntity> = vm.userRepository.api.drinkWaterPunch(cupNo, goldNumber)
}
