/*
 * Wraps the notice-read API call as a suspend function and as a suspend-lambda object holding the
 * notice id.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

suspend fun noticeReadCall(
    vm: SettingVm,
    noticeId: String
): BaseResponse<String> {
    // The id goes through unchanged.
    return vm.repo.api.noticeRead(noticeId)
}

class NoticeReadCall(private val vm: SettingVm, private val noticeId: String) : suspend () -> BaseResponse<String> {
    override suspend fun invoke(): BaseResponse<String> = noticeReadCall(vm, noticeId)
}
