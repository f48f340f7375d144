package app.vm.coroutines

import app.viewmodel.launch
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.vm.AppVm

/**
 * Success step of the invite code. Reports action 888 only when fromTask is false: a page
 * opened from the task list has its task rewarded by the task page once this one returns
 * RESULT_OK. A failing report is swallowed, so the user info refresh and the success still run.
 */
class SaveInviteCodeCall(
    private val vm: AppVm,
    private val fromTask: Boolean
) : suspend (UserDaySignEntity?) -> Unit {
    override suspend fun invoke(entity: UserDaySignEntity?) {
        try {
            if (!fromTask) {
                vm.userRepo.api.goldAdd(888)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The user info refresh is launched, not awaited, so userDaySign may be set before the new
        // info arrives.
        vm.launch(vm.userInfo, AppVmUserInfo(vm), UserInfoCoroutine(vm, null) as suspend (UserInfoEntity?) -> Unit)
        vm.userDaySign.setSuccess(entity)
    }
}
