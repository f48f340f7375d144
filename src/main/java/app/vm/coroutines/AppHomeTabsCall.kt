package app.vm.coroutines

import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.datasource.entity.HomeTabEntity
import com.open.pxt.vm.AppVm

/**
 * Takes no request arguments and returns getAppTabs' result as is.
 */
class AppHomeTabsCall(private val vm: AppVm) : suspend () -> BaseResponse<@JvmSuppressWildcards List<HomeTabEntity>> {
    override suspend fun invoke(): BaseResponse<List<HomeTabEntity>> = vm.repo.api.getAppTabs()
}
