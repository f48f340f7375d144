package app.vm.coroutines

import com.open.pxt.vm.SettingVm

/**
 * Suspends, so it must run inside a coroutine or suspend function.
 */
suspend fun SettingAboutUsCall(settingVm: SettingVm) = settingVm.repo.api.getAboutUs()
