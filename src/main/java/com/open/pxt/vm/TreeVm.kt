/*
 * Holds state for tasks, trees, tree configuration, day signing and user info in lazily created
 * ResultLiveData holders, and fills them through launch and launchRequest. Each load method pairs
 * one holder with either a request object from app.vm.coroutines, which receives this view model,
 * or an inline repository call. The two private holders are reachable only through getter
 * functions.
 */
package com.open.pxt.vm

import app.state.AppState
import app.lifecycle.state.BaseViewModel
import app.lifecycle.state.ResultLiveData
import app.vm.coroutines.GoldAddCoroutine
import app.vm.coroutines.TaskListCoroutine
import app.vm.coroutines.TreeGoldAddCall
import app.vm.coroutines.TreesCoroutine
import app.api.DaySignApiWrapper
import app.api.SettingRepository
import app.api.TreeRepository
import app.viewmodel.launch
import app.viewmodel.launchRequest
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.TreeConfigEntity
import com.open.pxt.datasource.entity.TreeEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.datasource.entity.UserPlantTreeEntity

class TreeVm(
    val repository: TreeRepository,
    val settingRepository: SettingRepository,
    private val userRepo: DaySignApiWrapper
) : BaseViewModel() {
    /** The user repository under the name the request classes of app.vm.coroutines read. */
    val userRepository get() = userRepo


    /**
     * 任务列表
     */
    val taskListState by lazy {
        // Each holder is built only on first access, and each is given a different integer
        // argument.
        ResultLiveData<List<TaskEntity>>(15)
    }
    val exchangeState by lazy { ResultLiveData<String>(27) }
    val collectGoldState by lazy { ResultLiveData<String>(28) }

    /**
     * 拉取任务列表
     */
    fun loadTasks(taskType: String, isMore: String = "NO") {
        // Results go to taskListState, and isMore is passed as "NO" unless the caller supplies
        // another value.
        launch(taskListState, TaskListCoroutine(this, taskType, isMore))
    }


    val treeList by lazy { ResultLiveData<List<TreeEntity>>(26) }
    /**
     * 种树状态
     */
    val plantTreeState by lazy { ResultLiveData<UserPlantTreeEntity>(32) }

    /**
     * 种树配置
     */
    val planTreeConfigState by lazy { ResultLiveData<TreeConfigEntity>(33) }

    /**
     * 签到
     */
    @get:JvmName("daySignLiveData")
    private val daySignState by lazy { ResultLiveData<UserDaySignEntity>(31) }



    /**
     * 拉取树的配置
     */
    fun getPlanTreeConfig() = launchRequest(viewModel = this, state = planTreeConfigState, block = {
        repository.api.getPlanTreeConfig()
    })

    /**
     * 拉取树列表 (into treeList, 26); the JVM name keeps it apart from treeList's getter.
     */
    @JvmName("loadTreeList")
    fun getTreeList() = launch(treeList, TreesCoroutine(this))

    /**
     * The getter gets a different JVM name because the default getUserInfoState would clash with
     * the getUserInfoState() function below; daySignState uses daySignLiveData for the same
     * reason.
     */
    @get:JvmName("userInfoLiveData")
    private val userInfoState by lazy { ResultLiveData<UserInfoEntity>(4) }


    /**
     * 签到状态
     */
    fun getDaySignState() = daySignState

    /**
     * 签到: the reward goes into daySignState through GoldAddCoroutine.
     */
    @Suppress("UNCHECKED_CAST")
    fun goldAdd(taskId: Int) =
        launch(daySignState, TreeGoldAddCall(this, taskId), GoldAddCoroutine(this, null) as suspend (UserDaySignEntity?) -> Unit)


    /**
     * 拉取用户信息
     */
    fun getUserInfo() = launchRequest(this, getUserInfoState(), {
        userRepo.api.getUserInfo()
    }, {
        // The entity is saved to AppState before setSuccess is called, so code that reads AppState
        // once the state reports success sees the new user info.
        AppState.saveUserInfo(it)
        getUserInfoState().setSuccess(it)
    })

    /**
     * 获取用户信息状态
     */
    fun getUserInfoState() = userInfoState
}
