package app.vm.coroutines

import com.open.pxt.vm.SettingVm

/**
 * Nothing is caught here; failures from getContactQQ propagate to the caller.
 */
suspend fun SettingContactQqCall(settingVm: SettingVm) = settingVm.repo.api.getContactQQ()
