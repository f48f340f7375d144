package app.vm.coroutines

import com.open.pxt.vm.AppVm

/**
 * Argument 1 is fixed here, so callers cannot choose another value.
 */
suspend fun AppApkVersionCall(appVm: AppVm) = appVm.repo.api.getApkVersion(1)
