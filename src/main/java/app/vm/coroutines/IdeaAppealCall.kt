package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.SettingVm

/**
 * Sends contact and content unchanged; the caller handles failures.
 */
class IdeaAppealCall(private val vm: SettingVm, private val contact: String, private val content: String) : suspend () -> BaseResponse<String> {
    /**
     * Each invoke makes a new request with the captured contact and content.
     */
    override suspend fun invoke(): BaseResponse<String> = vm.repo.api.ideaAppeal(contact, content)
}
