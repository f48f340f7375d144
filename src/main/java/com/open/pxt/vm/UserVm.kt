/*
 * Holds user-related screen state and starts the network requests that fill it. Each request
 * method passes a ResultLiveData, the repository call and sometimes a success handler to
 * launchWithState or launch. The handlers reshape the reply, copy parts of it into AppState and
 * then post it. Private states are exposed through read-only properties or get…State functions, so
 * pages observe the same instances the requests write to. One reply lands in a state other than
 * the one handed to the launcher: account changes end up in coinHistoryState.
 */
package com.open.pxt.vm

import app.api.DaySignApiWrapper
import app.api.SettingRepository
import app.viewmodel.HexDigests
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
import app.viewmodel.launch
import app.viewmodel.launchWithState
import app.vm.coroutines.SavePayMethodCall
import app.vm.coroutines.SetTradePasswordCall
import app.vm.coroutines.TradePasswordSet
import app.vm.coroutines.UserBindPhoneCall
import app.vm.coroutines.UserSendMsgCodeCall
import java.util.Date

/**
 * userRepo is used directly here through userRepo.api, and it is also reached through
 * userRepository by the call objects handed to launch.
 */
class UserVm(
    private val userRepo: DaySignApiWrapper,
    val settingRepository: SettingRepository
) : BaseViewModel() {
    /** The user repository under the name the request classes of app.vm.coroutines read. */
    val userRepository get() = userRepo

    //获取用户信息
    private val userInfoState by lazy {
        // Each state is built on first access of its property, so a page that never reads a state
        // never creates it.
        ResultLiveData<UserInfoEntity>(4)
    }
    // 好友列表
    @get:JvmName("friendsLiveData")
    private val friendsState by lazy {
        ResultLiveData<List<FriendEntity>>(7)
    }
    //我的钱包
    private val walletState by lazy {
        ResultLiveData<WalletEntity>(8)
    }
    /** The wallet state under the name CoinActivity reads. */
    val walletData get() = walletState
    val moneyLogState by lazy {
        ResultLiveData<List<MoneyLogEntity>>(10)
    }
    // 账户变动详情
    private val accountInfoState by lazy {
        ResultLiveData<List<AccountInfoEntity>>(11)
    }
    /** The account-change state under the name CoinActivity reads. */
    val accountData get() = accountInfoState
    // 我的金币 历史
    private val coinHistoryState by lazy {
        ResultLiveData<List<CoinHistoryEntity>>(12)
    }
    /** The coin-history state under the name CoinActivity reads. */
    val coinListData get() = coinHistoryState
    // 金币兑换列表
    @get:JvmName("moneySelectLiveData")
    private val moneySelectState by lazy {
        ResultLiveData<List<MoneySelectEntity>>(14)
    }
    /**
     * withdrawRuleTipState, cashOutResult (25), bindPhoneState and sendMsgCodeState are filled by requests the
     * pages start (withdraw rule tip, cash-out) and by bindPhone / sendMsgCode below.
     */
    val withdrawRuleTipState by lazy {
        ResultLiveData<String>(21)
    }
    //喝多少水
    @get:JvmName("drinkWaterTipsLiveData")
    private val drinkWaterTipsState by lazy {
        ResultLiveData<DrinkWaterTipsEntity>(23)
    }
    //签到
    @get:JvmName("daySignLiveData")
    private val daySignState by lazy {
        ResultLiveData<UserDaySignEntity>(24)
    }
    val cashOutResult by lazy {
        ResultLiveData<String>(25)
    }

    val bindPhoneState by lazy {
        ResultLiveData<String>(29)
    }
    /**
     * 获取行走历史
     */
    val walkHistoryState by lazy {
        ResultLiveData<WalkHistoryEntity>(30)
    }
    /**
     * 收藏
     */
    private val collectionState by lazy {
        ResultLiveData<List<CollectionEntity>>(35)
    }
    /** The collection state under the name the collection pages read. */
    val collectionData get() = collectionState
    /**
     * 二维码
     */
    @get:JvmName("inviteQrCodeLiveData")
    private val inviteQrCodeState by lazy {
        ResultLiveData<String>(1001)
    }
    val sendMsgCodeState by lazy {
        ResultLiveData<String>(48)
    }
    /**
     * tradePasswordState is public and is also returned by getObjectState.
     */
    val tradePasswordState by lazy {
        ResultLiveData<Any>(49)
    }
    val payMethodSaveState by lazy {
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
        block = { userRepo.api.getAccountInfo() },
        success = { data ->
            val result = data?.groupBy {
                // Records without tradeDates all fall into one group keyed by the empty string.
                // groupBy keeps keys in first-seen order, so two records on one day followed by
                // one on another give two groups, sized two and one, in that order.
                it.tradeDates?.let { date ->
                    DateUtils.formatTimestamp(
                        date,
                        "yyyy-MM-dd"
                    )
                } ?: ""
            }
            val resultRearrange = mutableListOf<CoinHistoryEntity>()
            result?.let {
                // result[item] cannot be null here because item comes from result's own keys. Each
                // day becomes one CoinHistoryEntity, and the whole list is posted to
                // coinHistoryState, which coinListData observers read, rather than to
                // accountInfoState.
                for (item in result.keys) {
                    resultRearrange.add(CoinHistoryEntity(item, result[item]))
                }
            }


            coinHistoryState.setSuccess(resultRearrange)
        })

    /**
     * Alias of getAccountInfo that sends the same request and writes to the same states.
     */
    fun sendTokenQueryAccountInfo() = getAccountInfo()

    /**
     * 获取个人信息
     */
    fun getUserInfo() = launchWithState(
            viewModel = this,
            State = userInfoState,
            block = { userRepo.api.getUserInfo() },
            success = {
                AppState.saveUserInfo(it)
                userInfoState.setSuccess(it)
            })

    /**
     * Exposes the private sign-in state; no method in this class starts a request for it.
     */
    fun getDaySignState()=daySignState
    fun getDrinkWaterTipsState() = drinkWaterTipsState
    /**
     * Picks the current drinking site and fills three countdown fields before posting. When
     * drinkWaterSites is null or empty, all of this is skipped and tips is posted as received.
     */
    fun getDrinkWaterTips() = launchWithState(
            viewModel = this,
            State = drinkWaterTipsState,
            block = { userRepo.api.getDrinkWaterTips() },
            success = { tips ->
                if (!tips?.drinkWaterSites.isNullOrEmpty()) {
                    // 倒计时
                    val siteIndex = tips?.drinkWaterLogList?.indexOfFirst { it.value == "1" } ?: 0
                    // indexOfFirst gives -1 when no log has value "1", and the elvis gives 0 only
                    // when the log list is null. The range check, 0..2 for three sites, drops -1
                    // and any index past the list, and in that case curDrinkWaterSite keeps
                    // whatever the reply carried.
                    if (siteIndex in 0..((tips?.drinkWaterSites?.size ?: 0) - 1)) {
                        tips?.curDrinkWaterSite = tips?.drinkWaterSites?.get(siteIndex)
                    }
                    tips?.curDrinkWaterSite?.let {
                        // The current time is read once, so the date in nextTime and the "now"
                        // string in all three differences describe the same instant.
                        val currentTime = Date().time
                        // The site's startTime is appended to today's date, so the target is that
                        // start time on the current day.
                        val nextTime =
                                DateUtils.formatTimestamp(currentTime, "yyyy-MM-dd") + " " + it.startTime
                        // 单位: 毫秒 (时 / 分 / 秒)
                        tips.countDownTimeHour =
                                DateUtils.timeDifference(
                                        nextTime,
                                        DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        "yyyy-MM-dd HH:mm:ss", 3600000, 4
                                )
                        // Same difference as the hour field, with 60000 instead of 3600000. Each
                        // field is its part of the split, not a total: 90 minutes gives 1 hour,
                        // 30 minutes and 0 seconds.
                        tips.countDownTimeMinute =
                                DateUtils.timeDifference(
                                        nextTime,
                                        DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        "yyyy-MM-dd HH:mm:ss", 60000, 4
                                )
                        // Gives the seconds part of the same split, using a 1000 ms unit and
                        // otherwise identical arguments.
                        tips.countDownTimeSecond =
                                DateUtils.timeDifference(
                                        nextTime,
                                        DateUtils.formatTimestamp(
                                                currentTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                        ),
                                        "yyyy-MM-dd HH:mm:ss", 1000, 4
                                )
                    }
                }
                drinkWaterTipsState.setSuccess(tips)
            })


    /**
     * 获取 好友列表
     */
    fun getFriendsList() = launchWithState(
            viewModel = this,
            State = friendsState,
            block = { userRepo.api.getFriendsList() })

    /**
     * Read-only access to the private friends state that getFriendsList fills.
     */
    fun getFriendsState() = friendsState

    /**
     * Exposes the private exchange-list state.
     */
    fun getMoneySelectState() = moneySelectState

    /**
     * Copies the wallet's myGlod into the shared user info, so balances shown elsewhere match the
     * wallet; a null myGlod is written as 0.0.
     */
    fun getMyWallet() = launchWithState(
            viewModel = this,
            State = walletState,
            block = { userRepo.api.getMyWallet() },
            success = {
                val myGlod = it?.myGlod
                if (AppState.userInfoLiveData != null) {
                    // Reassigning the object to value is what makes LiveData notify its observers;
                    // changing the field alone would not. If there is no current user info, value
                    // is simply set to null again.
                    val userInfo = AppState.userInfoLiveData?.value
                    userInfo?.accountBalance = myGlod ?: 0.0
                    AppState.userInfoLiveData?.value = userInfo
                }
                walletState.setSuccess(it)
            }
    )

    /**
     * Alias of getMyWallet that sends the same request and performs the same AppState update.
     */
    fun sendTokenQueryWallet() = getMyWallet()
    /**
     *  二維碼
     */
    fun getInviteQrCode()= launchWithState(
            viewModel = this,
            State = inviteQrCodeState,
            block = { userRepo.api.getInviteQrCode() }
    )

    /**
     * Read-only access to the QR code state that getInviteQrCode fills.
     */
    fun getInviteQrCodeState() = inviteQrCodeState

    /**
     * Returns the same instance as tradePasswordState, not a copy.
     */
    fun getObjectState()=tradePasswordState

    /**
     * 设置支付密码: the new password goes out as its MD5 hex (the api's md5tradePas), the old one
     * as given.
     */
    @Suppress("UNCHECKED_CAST")
    fun setPayPassword(newTradePassword: String, oldTradePassword: String) {
        // The password is encoded as UTF-8 before hashing, so the digest does not depend on the
        // device's default charset.
        val md5 = HexDigests.toHex(HexDigests.getMd5Digest().digest(newTradePassword.toByteArray(HexDigests.getUtf8Charset())))
        // The reply lands in tradePasswordState, the same instance getObjectState returns.
        // TradePasswordSet is passed as the success handler after an unchecked cast to the
        // function type that launch takes.
        launch(tradePasswordState, SetTradePasswordCall(this, md5, oldTradePassword), TradePasswordSet(this, null) as suspend (Any?) -> Unit)
    }

    /**
     * The result is posted to payMethodSaveState. The call object receives this view model so it
     * can reach userRepository.
     */
    fun savePayMethod(account: String, type: String) = launch(payMethodSaveState, SavePayMethodCall(this, account, type))

    /**
     * The result is posted to bindPhoneState, with the code and phone passed to UserBindPhoneCall
     * in that order.
     */
    fun bindPhone(code: String, phone: String) = launch(bindPhoneState, UserBindPhoneCall(this, code, phone))

    /**
     * The result is posted to sendMsgCodeState, which a page observes before asking for the code
     * to pass to bindPhone.
     */
    fun sendMsgCode(phone: String) = launch(sendMsgCodeState, UserSendMsgCodeCall(this, phone))
}
