/*
 * Lets callers run AppVm's punch notice config request as a plain suspend function with no
 * arguments and no local error handling.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.PunchClockEntity
import com.open.pxt.vm.AppVm

/**
 * Calls getPunchNoticeConfig on repo.api (path "getPunchNoticeConig").
 */
class AppPunchNoticeCall(private val vm: AppVm) : suspend () -> BaseResponse<PunchClockEntity> {
    override suspend fun invoke(): BaseResponse<PunchClockEntity> = vm.repo.api.getPunchNoticeConfig()
}
