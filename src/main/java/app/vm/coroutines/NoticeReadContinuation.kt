package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

/**
 * Sends noticeId as given; the caller handles any failure.
 */
class NoticeReadContinuation(private val vm: SettingVm, private val noticeId: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = vm.repo.api.noticeRead(noticeId)
}
