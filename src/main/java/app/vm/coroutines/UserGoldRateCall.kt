package app.vm.coroutines

import com.open.pxt.vm.UserVm

/**
 * Calls userRepository.api directly rather than a userRepository method.
 */
suspend fun UserGoldRateCall(userVm: UserVm) = userVm.userRepository.api.getGoldRate()
