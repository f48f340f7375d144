package app.vm.coroutines

import com.open.pxt.vm.UserVm

/**
 * it and code are forwarded in this order to bindPhone without checks.
 */
suspend fun UserBindPhoneCall(userVm: UserVm, it: String, code: String) = userVm.userRepository.api.bindPhone(it, code)
