package app.vm.coroutines

import com.open.pxt.vm.UserVm

/**
 * waterOf goes first and index second, matching drinkWaterPunch's parameter order.
 */
suspend fun UserDrinkWaterPunchCall(userVm: UserVm, waterOf: Int, index:Int) =
    userVm.userRepository.api.drinkWaterPunch(waterOf, index)
