package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.QQEntity
import com.open.pxt.vm.SettingVm

/**
 * Nothing is caught here; failures from getQq propagate to the caller.
 */
class SettingContactQqCall(private val vm: SettingVm) : suspend () -> BaseResponse<QQEntity> {
    override suspend fun invoke(): BaseResponse<QQEntity> = vm.repo.api.getQq()
}
