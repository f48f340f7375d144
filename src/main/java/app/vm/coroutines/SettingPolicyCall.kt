package app.vm.coroutines

import com.open.pxt.vm.SettingVm

/**
 * A plain suspending pass-through with no error handling, retries or caching.
 */
suspend fun SettingPolicyCall(settingVm: SettingVm) = settingVm.repo.api.getPolicy()
