/*
 * Gives the settings, help, home and sign-in screens observable results for their server requests.
 * Each state is created lazily on first access, so it exists once a screen reads it or a request
 * writes to it. Each request function runs one suspend call inside launchRequest and hands the
 * outcome to one fixed state. The repository calls go through the private extension functions at
 * the bottom, which pass their arguments unchanged to the repository's api. goldAdd differs: on
 * success it first adds the returned amount to the AppState balance and then posts to
 * daySignState.
 */
package com.open.pxt.vm

import androidx.lifecycle.MutableLiveData
import app.api.SettingRepository
import app.api.DaySignApiWrapper
import app.viewmodel.launch
import app.viewmodel.launchRequest
import app.lifecycle.state.BaseViewModel
import app.lifecycle.state.ResultLiveData
import app.state.AppState
import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.datasource.entity.FeedbackHistoryEntity
import com.open.pxt.datasource.entity.MessageEntity
import com.open.pxt.datasource.entity.QQEntity
import com.open.pxt.datasource.entity.QuestionHelpEntity
import com.open.pxt.datasource.entity.SignDaysEntity
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity

/**
 * repo serves the help, banner, notice and task requests through the extensions below. userRepo is
 * used only by goldAdd, through its api.
 */
class SettingVm(val repo: SettingRepository, val userRepo: DaySignApiWrapper) : BaseViewModel() {

//提交帮助反馈
    val helpState: ResultLiveData<String> by lazy { ResultLiveData() }

    val usefulState: ResultLiveData<String> by lazy { ResultLiveData() }

//    获取帮助选项
    val helpOptionState: ResultLiveData<String> by lazy { ResultLiveData() }

//    获取轮播图
    val bannerState: ResultLiveData<List<BannerEntity>> by lazy { ResultLiveData(2) }

//    获取qq
    val qqState: ResultLiveData<QQEntity> by lazy { ResultLiveData(1) }

//  获取用户信息
    val userInfoState: ResultLiveData<UserInfoEntity> by lazy { ResultLiveData(4) }

//    点击邀请
    val inviteState:ResultLiveData<String> by lazy { ResultLiveData(9) }

//    获取任务列表
    val taskListState:ResultLiveData<List<TaskEntity>> by lazy { ResultLiveData(15) }

    /** The task-list state under the name the home and Me tabs read. */
    val taskState get() = taskListState

//    金币累计
    val goldState:ResultLiveData<Long> by lazy {ResultLiveData(16)}

//    系统通知
    val sysNoticeState:ResultLiveData<List<MessageEntity>> by lazy {ResultLiveData(17)}

//    点赞
    val pointState: ResultLiveData<String> by lazy { ResultLiveData(18) }

    /**
     * This state has the same entity type as daySignState, but goldAdd writes only to
     * daySignState, never to this one.
     */
    val signDaysState: ResultLiveData<UserDaySignEntity> by lazy { ResultLiveData(19) }

    /**
     * Sign-day data has its own state, separate from signDaysState, so the two results never
     * overwrite each other.
     */
    val userSignDaysState: ResultLiveData<SignDaysEntity> by lazy { ResultLiveData(20) }



    //    点击分享
    val shareState: ResultLiveData<String> by lazy { ResultLiveData(22) }


    /**
     * Receives goldAdd's result, after AppState has already added it to the balance.
     */
    val daySignState: ResultLiveData<UserDaySignEntity> by lazy { ResultLiveData(31) }
    /**
     * Separate from daySignState, so a reward result and a goldAdd result are held apart.
     */
    val daySignRewardState: ResultLiveData<UserDaySignEntity> by lazy { ResultLiveData(34) }
    val goldLiveData: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>()
    }

    //new help
    val questionHelpState: ResultLiveData<List<QuestionHelpEntity>> by lazy { ResultLiveData(44) }
    val feedbackHistoryState: ResultLiveData<List<FeedbackHistoryEntity>> by lazy { ResultLiveData(44) }
    val pageCountState: ResultLiveData<Int> by lazy { ResultLiveData(45) }
    val helpUsefulState: ResultLiveData<String> by lazy { ResultLiveData(46) }

    //首页签到
     val userDaySignState: ResultLiveData<UserDaySignEntity> by lazy { ResultLiveData(1002) }

//点赞
    fun clickUserHelpUseful(helpId:String,isUseful:String)= launchRequest ({
        // The result goes to helpUsefulState, not usefulState. helpId and isUseful are sent as the
        // given strings.
        repo.clickHelpUseful(helpId,isUseful)
}, helpUsefulState)

    /**
     * 轮播图
     */
    fun getBanner(type:String) = launchRequest({
        // type is sent unchanged, and the returned list replaces the value in bannerState.
        repo.getBanners(type)
    }, bannerState)

    /**
     * 首页系统通知
     */
    fun getSysNoticeInfo()= launchRequest ({
        // Takes no arguments; the notice list lands in sysNoticeState.
        repo.getSysNotices()
    },sysNoticeState)

    /**
     * 赚金币列表
     */
    fun getTaskList(taskType:String,isMore:String="NO")= launchRequest({
        // isMore defaults to "NO", so a call with only taskType sends "NO". The list is written to
        // taskListState, which taskState also returns.
        repo.getTaskList(taskType,isMore)
    },taskListState)


    /**
     * goldAdd
     */
    fun goldAdd(status: Int) = launch(daySignState, { userRepo.api.goldAdd(status) }, onSuccess = {
        AppState.addGoldToBalance(it)
        daySignState.setSuccess(it)
    })

}

// The repository calls SettingVm makes, each straight through to the api.
private suspend fun SettingRepository.clickHelpUseful(helpId: String, isUseful: String) = api.clickUserHelpUseful(helpId, isUseful)

/**
 * Forwards type as given.
 */
private suspend fun SettingRepository.getBanners(type: String) = api.getBanner(type)

private suspend fun SettingRepository.getSysNotices() = api.getSysNoticeInfo()

/**
 * Passes both strings through in the same order.
 */
private suspend fun SettingRepository.getTaskList(taskType: String, isMore: String) = api.getTaskList(taskType, isMore)
