package app.vm.coroutines

import com.open.pxt.vm.AppVm

/**
 * Calls getPunchNoticeConig on repo.api; keep this name matching that member.
 */
suspend fun AppPunchNoticeCall(appVm: AppVm) = appVm.repo.api.getPunchNoticeConig()
