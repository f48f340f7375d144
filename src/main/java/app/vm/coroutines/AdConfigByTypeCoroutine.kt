package app.vm.coroutines

import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

/**
 * Returns the raw response; errors propagate to the caller.
 */
suspend fun AppVm.getADConfigByType(adType: String): BaseResponse<AdConfigEntity> = repo.api.getAdConfigByType(adType)
