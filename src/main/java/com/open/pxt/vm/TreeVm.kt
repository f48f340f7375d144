package com.open.pxt.vm

import app.state.AppState
import app.lifecycle.state.BaseViewModel
import app.lifecycle.state.ResultLiveData
import app.vm.coroutines.TaskListCoroutine
import app.api.DaySignApiWrapper
import app.core.common.repository.SettingApiWrapper
import app.core.common.repository.TreeApiWrapper
import app.lib.kit.core.request.launchRequest
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.TreeConfigEntity
import com.open.pxt.datasource.entity.TreeEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.datasource.entity.UserPlantTreeEntity
import kotlinx.coroutines.Job

class TreeVm(
    private val repo: TreeApiWrapper,
    private val settingRepo: SettingApiWrapper,
    private val userRepo: DaySignApiWrapper
) : BaseViewModel() {

    /**
     * 任务列表
     */
    private val taskListState by lazy {
        // The number passed to each ResultLiveData differs per state and must stay distinct from
        // the other states here.
        ResultLiveData<List<TaskEntity>>(15)
    }
    val firstTextState by lazy { ResultLiveData<String>(27) }
    val secondTextState by lazy { ResultLiveData<String>(28) }

    /**
     * 拉取任务列表
     */
    fun loadTasks(taskType: String, isMore: String = "NO"): Job {
        // isMore is passed as the text "NO" or another string, not as a Boolean.
        return launchRequest(this, taskListState, TaskListCoroutine(this, taskType, isMore, null))
    }


    private val treeListState by lazy { ResultLiveData<List<TreeEntity>>(26) }
    /**
     * 种树状态
     */
    private val plantTreeState by lazy { ResultLiveData<UserPlantTreeEntity>(32) }

    /**
     * 种树配置
     */
    private val planTreeConfigState by lazy { ResultLiveData<TreeConfigEntity>(33) }

    /**
     * 签到
     */
    private val daySignState by lazy { ResultLiveData<UserDaySignEntity>(31) }



    /**
     * 拉取树的配置
     */
    fun getPlanTreeConfig() = launchRequest(viewModel = this, state = planTreeConfigState, block = {
        repo.api.planTreeConfig()
    })

    fun getTreeList() = treeListState

    private val userInfoState by lazy { ResultLiveData<UserInfoEntity>(4) }


    /**
     * 签到状态
     */
    fun getDaySignState() = daySignState


    /**
     * 拉取用户信息
     */
    fun getUserInfo() = launchRequest(this, getUserInfoState(), {
        userRepo.api.userInfo()
    }, {
        // Cache the user info globally before publishing success, so observers reacting to the
        // state already read the updated value from AppState.
        AppState.saveUserInfo(it)
        getUserInfoState().success(it)
    })

    /**
     * 获取用户信息状态
     */
    fun getUserInfoState() = userInfoState
}
