package app.vm.coroutines

import com.open.pxt.vm.SettingVm

/**
 * Reads through SettingVm.repo.api and passes no arguments to getTodayExchangeStep.
 */
suspend fun SettingTodayExchangeStepCall(settingVm: SettingVm) = settingVm.repo.api.getTodayExchangeStep()
