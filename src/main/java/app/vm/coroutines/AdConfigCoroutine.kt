package app.vm.coroutines

import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
class AdConfigCoroutine(private val vm: AppVm) : suspend () -> BaseResponse<AdEntity> {
    override suspend fun invoke(): BaseResponse<AdEntity> = vm.repo.api.getAdConfig()
}
