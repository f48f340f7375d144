/*
 * Loads the help question list from repo.api; SettingVmUserQuestionHelps exposes that call as a
 * no-argument suspend function.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.QuestionHelpEntity
import com.open.pxt.vm.SettingVm

suspend fun SettingVm.coroutinesUserQuestionHelps(): BaseResponse<List<QuestionHelpEntity>> {
    return repo.api.getUserQuestionHelps()
}

class SettingVmUserQuestionHelps(private val vm: SettingVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<QuestionHelpEntity>> {
    override suspend fun invoke(): BaseResponse<List<QuestionHelpEntity>> = vm.coroutinesUserQuestionHelps()
}
