package com.open.pxt.vm

import app.api.DaySignApiWrapper
import app.core.common.api.SettingApiWrapper
import app.core.base.util.DateUtils
import app.lifecycle.state.BaseViewModel
import app.lifecycle.state.ResultLiveData
import app.state.AppState
import com.open.pxt.datasource.entity.AccountInfoEntity
import com.open.pxt.datasource.entity.CoinHistoryEntity
import com.open.pxt.datasource.entity.CollectionEntity
import com.open.pxt.datasource.entity.DrinkWaterTipsEntity
import com.open.pxt.datasource.entity.FriendEntity
import com.open.pxt.datasource.entity.MoneyLogEntity
import com.open.pxt.datasource.entity.MoneySelectEntity
import com.open.pxt.datasource.entity.PayMethodEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.datasource.entity.WalkHistoryEntity
import com.open.pxt.datasource.entity.WalletEntity
import app.ext.lifecycle.viewmodel.coroutine.launchWithState
import java.util.Date

class UserVm(
    private val userRepo: DaySignApiWrapper,
    private val settingRepo: SettingApiWrapper
) : BaseViewModel() {
    //获取用户信息
    private val userInfoState by lazy {
        // The number passed to each ResultLiveData differs across the fields of this class; each
        // state carries its own.
        ResultLiveData<UserInfoEntity>(4)
    }
    // 好友列表
    private val friendsState by lazy {
        ResultLiveData<List<FriendEntity>>(7)
    }
    //我的钱包
    private val walletState by lazy {
        ResultLiveData<WalletEntity>(8)
    }
    private val moneyLogState by lazy {
        ResultLiveData<List<MoneyLogEntity>>(10)
    }
    // 账户变动详情
    private val accountInfoState by lazy {
        ResultLiveData<List<AccountInfoEntity>>(11)
    }
    // 我的金币 历史
    private val coinHistoryState by lazy {
        ResultLiveData<List<CoinHistoryEntity>>(12)
    }
    // 金币兑换列表
    private val moneySelectState by lazy {
        ResultLiveData<List<MoneySelectEntity>>(14)
    }
    /**
     * errorState21, errorState25, errorState29 and errorState48 are private and no method here
     * posts to them or returns them.
     */
    private val errorState21 by lazy {
        ResultLiveData<String>(21)
    }
    //喝多少水
    private val drinkWaterTipsState by lazy {
        ResultLiveData<DrinkWaterTipsEntity>(23)
    }
    //签到
    private val daySignState by lazy {
        ResultLiveData<UserDaySignEntity>(24)
    }
    private val errorState25 by lazy {
        ResultLiveData<String>(25)
    }

    private val errorState29 by lazy {
        ResultLiveData<String>(29)
    }
    /**
     * 获取行走历史
     */
    private val walkHistoryState by lazy {
        ResultLiveData<WalkHistoryEntity>(30)
    }
    /**
     * 收藏
     */
    private val collectionState by lazy {
        ResultLiveData<List<CollectionEntity>>(35)
    }
    /**
     * 二维码
     */
    private val inviteQrCodeState by lazy {
        // The QR code state is set only by the default success handling of launchWithState, since
        // getInviteQrCode passes no success block.
        ResultLiveData<String>(1001)
    }
    private val errorState48 by lazy {
        ResultLiveData<String>(48)
    }
    /**
     * objectState49 is public and is also returned by getObjectState.
     */
    val objectState49 by lazy {
        ResultLiveData<Any>(49)
    }
    val objectState54 by lazy {
        ResultLiveData<Any>(54)
    }
    val errorState1003 by lazy {
        ResultLiveData<String>(1003)
    }
    /**
     * 现有渠道
     */
    val payMethodState by lazy {
        ResultLiveData<List<PayMethodEntity>>(1004)
    }

    /**
     * 账户变动详情
     */
    fun getAccountInfo() = launchWithState(
        viewModel = this,
        State = accountInfoState,
        block = { userRepo.api.accountInfo() },
        success = { data ->
            val result = data?.groupBy {
                // Records without tradeDates are grouped under the empty key and still appear as
                // one group.
                it.tradeDates?.let { date ->
                    DateUtils.formatTimestamp(
                        date,
                        "yyyy-MM-dd"
                    )
                } ?: ""
            }
            val resultRearrange = mutableListOf<CoinHistoryEntity>()
            result?.let {
                // groupBy keeps first-seen order, so groups follow the order of the response and
                // are not sorted by date.
                for (item in result.keys) {
                    // The result is posted to coinHistoryState, not accountInfoState. Observers of
                    // the coin history receive this grouped account data.
                    resultRearrange.add(CoinHistoryEntity(item, result[item]))
                }
            }


            coinHistoryState.setSuccess(resultRearrange)
        })

    /**
     * 获取个人信息
     */
    fun getUserInfo() = launchWithState(
            viewModel = this,
            State = userInfoState,
            block = { userRepo.api.userInfo() },
            success = {
                AppState.saveUserInfo(it)
                userInfoState.setSuccess(it)
            })

    fun getDaySignState()=daySignState
    fun getDrinkWaterTipsState() = drinkWaterTipsState
    fun getDrinkWaterTips() = launchWithState(
            viewModel = this,
            State = drinkWaterTipsState,
            block = { userRepo.api.drinkWaterTips() },
            success = { t ->
                if (!t?.drinkWaterSites.isNullOrEmpty()) {
                    // 倒计时
                    val drinkWaterLog = t?.drinkWaterLogList?.indexOfFirst { it.value == "1" } ?: 0
                    // Guards the index, because indexOfFirst returns -1 when no log has value "1";
                    // then curDrinkWaterSite keeps whatever the response already held. Example:
                    // three sites and a match at index 3 also skips the assignment.
                    if (drinkWaterLog in 0..((t?.drinkWaterSites?.size ?: 0) - 1)) {
                        t?.curDrinkWaterSite = t?.drinkWaterSites?.get(drinkWaterLog)
                    }
                    t?.curDrinkWaterSite?.let {
                        // One timestamp feeds all three differences so that hour, minute and
                        // second are measured from the same instant.
                        val currentTime = Date().time
                        // The target is today's date plus the site's startTime, so a startTime
                        // already past today gives a difference measured back toward a passed
                        // time, not a wait until tomorrow.
                        val nextTime =
                                DateUtils.formatTimestamp(currentTime, "yyyy-MM-dd") + " " + it.startTime
                        // 单位: 毫秒 (时 / 分 / 秒)
                        t.countDownTimeHour =
                                DateUtils.timeDifference(
                                        date1 = nextTime,
                                        date2 = DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        format = 3600000
                                )
                        // Same difference as the hour field, divided by 60000 instead of 3600000.
                        // Each field is a total in its own unit, not a remainder: 90 minutes gives
                        // 1 hour, 90 minutes and 5400 seconds.
                        t.countDownTimeMinute =
                                DateUtils.timeDifference(
                                        date1 = nextTime,
                                        date2 = DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        format = 60000
                                )
                        t.countDownTimeSecond =
                                DateUtils.timeDifference(
                                        date1 = nextTime,
                                        date2 = DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        format = 1000
                                )
                    }
                }
                drinkWaterTipsState.setSuccess(t)
            })


    /**
     * 获取 好友列表
     */
    fun getFriendsList() = launchWithState(
            viewModel = this,
            State = friendsState,
            block = { userRepo.api.friendsList() })

    fun getFriendsState() = friendsState

    fun getMoneySelectState() = moneySelectState


    fun getWalletState()=walletState

    fun getCollectionState()=collectionState

    fun getMyWallet() = launchWithState(
            viewModel = this,
            State = walletState,
            block = { userRepo.api.myWallet() },
            success = {
                val myGlod = it?.myGlod
                if (AppState.getUserInfoLiveData() != null) {
                    // The shared user info is changed in place and then set again, so its
                    // observers are notified even though it is the same object.
                    val userInfo = AppState.getUserInfoLiveData()?.value
                    // A wallet without myGlod resets the balance to 0.0 rather than keeping the
                    // previous value.
                    userInfo?.accountBalance = myGlod ?: 0.0
                    AppState.getUserInfoLiveData()?.value = userInfo
                }
                walletState.setSuccess(it)
            }
    )
    /**
     *  二維碼
     */
    fun getInviteQrCode()= launchWithState(
            viewModel = this,
            State = inviteQrCodeState,
            block = { userRepo.api.inviteQrCode() }
    )

    fun getInviteQrCodeState() = inviteQrCodeState

    /**
     * Returns the same instance as objectState49, not a copy.
     */
    fun getObjectState()=objectState49
}
