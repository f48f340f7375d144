package app.state

import androidx.lifecycle.MutableLiveData
import app.core.base.util.GsonKt
import app.core.base.util.PreferenceHelper
import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.datasource.entity.PunchClockEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserInfoEntity

/** 全局状态: the signed-in user, the ad config, the token, today's steps and the "show gold" flag. */
object AppState {
    @JvmStatic
    val userInfoLiveData = MutableLiveData<UserInfoEntity?>()

    @JvmStatic
    val adLiveData = MutableLiveData<AdEntity?>()

    /** [userInfoLiveData] under the name the Me tab reads. */
    @JvmStatic
    fun userInfoLive() = userInfoLiveData

    /** "show gold" (getShowGoldConfig) */
    @JvmStatic
    val showGoldLiveData = MutableLiveData<Boolean>()

    /** today's steps, posted by StepService */
    @JvmStatic
    val todayStepsLiveData = MutableLiveData<Int>()

    /**
     * Created on first access; Java callers go through getValue().
     */
    @JvmField
    val punchClockLiveData: Lazy<MutableLiveData<PunchClockEntity?>> = lazy { MutableLiveData<PunchClockEntity?>() }

    /**
     * UploadFile adds it as the "token" header only when it is non-null.
     */
    @JvmField
    var token: String? = null

    @JvmField
    var loginEntity: LoginEntity? = null

    /** Publishes the user and keeps it under "user", which App reads back on the next start. */
    @JvmStatic
    fun saveUserInfo(userInfo: UserInfoEntity?) {
        // A LiveData value set must happen on the main thread, so this method must be called
        // there.
        userInfoLiveData.value = userInfo
        // If toJson gives null, an empty string is stored instead.
        PreferenceHelper.put("user", GsonKt.toJson(userInfo) ?: "")
    }

    /** Adds a reward's gold to the user's balance. */
    @JvmStatic
    fun addGoldToBalance(reward: UserDaySignEntity?) {
        // With no signed-in user, nothing changes and nothing is saved.
        val user = userInfoLiveData.value ?: return
        // A missing value counts as 0, so a null balance plus a reward of 5.0 gives 5.0.
        user.accountBalance = (user.accountBalance ?: 0.0) + (reward?.goldNumber ?: 0.0)
        saveUserInfo(user)
    }
}
