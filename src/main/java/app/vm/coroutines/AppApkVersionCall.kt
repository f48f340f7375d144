/*
 * Exposes AppVm's getApkNewVersion request as a suspend function value that takes no arguments.
 */
package app.vm.coroutines

import com.open.pxt.datasource.entity.ApkVersionEntity
import com.open.pxt.datasource.entity.BaseResponse
import com.open.pxt.vm.AppVm

class AppApkVersionCall(private val vm: AppVm) : suspend () -> BaseResponse<ApkVersionEntity> {
    /**
     * Each call passes the fixed literal 1.
     */
    override suspend fun invoke(): BaseResponse<ApkVersionEntity> = vm.repo.api.getApkNewVersion(1)
}
