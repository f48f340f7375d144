package app.vm.coroutines

import com.open.pxt.vm.AppVm

/**
 * Takes no request arguments and returns getHomeTabs' result as is.
 */
suspend fun AppHomeTabsCall(appVm: AppVm) = appVm.repo.api.getHomeTabs()
