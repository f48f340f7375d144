/*
 * Fetches banner entities through AppVm's settingRepo as a suspend function that takes no
 * arguments.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

class AppSplashBannerCall(private val vm: AppVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<BannerEntity>> {
    /**
     * Always sends the fixed string "1".
     */
    override suspend fun invoke(): BaseResponse<List<BannerEntity>> = vm.settingRepo.api.getBanner("1")
}
