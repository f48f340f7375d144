package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

suspend fun ideaAppealContinuation(
    vm: SettingVm,
    content: String,
    contact: String
): BaseResponse<String> {
    // Sends content and contact unchanged; the caller handles failures.
    return vm.repo.api.ideaAppeal(content, contact)
}
