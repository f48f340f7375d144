/*
 * Loads the ad config from AppVm's repository. The AppVm extension is also offered as a reusable
 * no-argument suspend function object that delegates to it.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

suspend fun AppVm.getAdConfig(): BaseResponse<AdEntity> = repo.api.getAdConfig()

class AdConfigCoroutine(private val vm: AppVm) : suspend () -> BaseResponse<AdEntity> {
    override suspend fun invoke(): BaseResponse<AdEntity> = vm.getAdConfig()
}
