package app.vm.coroutines

import com.open.pxt.vm.AppVm

/**
 * Uses AppVm's settingRepo, not repo as the other AppVm calls do.
 */
suspend fun AppShowGoldConfigCall(appVm: AppVm) = appVm.settingRepo.api.getShowGoldConfig()
