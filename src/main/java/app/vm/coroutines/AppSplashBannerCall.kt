package app.vm.coroutines

import com.open.pxt.vm.AppVm

/**
 * The fixed argument is the string "1", not the integer 1.
 */
suspend fun AppSplashBannerCall(appVm: AppVm) = appVm.settingRepo.api.getSplashBanner("1")
