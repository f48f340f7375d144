package app.vm.coroutines

import app.util.launchRequest
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.AppVm

/**
 * Reports action 888 only when notifyServer is false; a failing report is swallowed, so the
 * request and k still run.
 */
suspend fun saveInviteCodeContinuation(
    vm: AppVm,
    entity: UserDaySignEntity,
    notifyServer: Boolean
) {
    try {
        if (!notifyServer) {
            vm.userRepo.reportAction(888)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    vm.launchRequest(vm.requestState, { afterSignRequest(vm) }, { afterSignResult(vm, it) })
    vm.userDaySign.k(entity)
}
