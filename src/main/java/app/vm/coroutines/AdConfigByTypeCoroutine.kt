/*
 * Wraps the ad-config-by-type request as a no-argument suspend function object. The adType
 * captured at construction, possibly null, is sent unchanged on each invoke.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

class AdConfigByTypeCoroutine(private val vm: AppVm, private val adType: String?) : suspend () -> BaseResponse<AdConfigEntity> {
    override suspend fun invoke(): BaseResponse<AdConfigEntity> = vm.repo.api.getAdConfigByType(adType)
}
