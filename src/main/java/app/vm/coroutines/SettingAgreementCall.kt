package app.vm.coroutines

import com.open.pxt.vm.SettingVm

/**
 * No arguments; any exception from getAgreement reaches the caller.
 */
suspend fun SettingAgreementCall(settingVm: SettingVm) = settingVm.repo.api.getAgreement()
