/*
 * Runs the launch screen, which either shows a policy dialog or builds the page, depending on a
 * stored flag. When the page is built, initPage calls the steps in order: set the layout, style
 * the window, observe live data, then start a five-second countdown and watch the ad config. The
 * config observer loads one splash ad into the ad container. A banner result (code 52) swaps that
 * container for an image. Tapping the counter calls openMain, and onDestroy cancels the countdown.
 */
package com.open.pxt.page

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.ads.pangle.bridge.AdCallbackAdapter
import app.ad.api.AdHelper
import app.ext.loadPic
import app.ext.navigateTo
import app.ext.onDebouncedClick
import app.ext.preference
import app.lifecycle.state.ResultLiveData
import app.splash.PolicyAnswerHandler
import app.splash.SplashClickBinder
import app.splash.SplashCountdownTimer
import app.state.AppState
import app.ui.support.BooleanResultDialog
import com.open.pxt.R
import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.vm.AppVm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<AppVm>(R.layout.activity_splash) {

    /**
     * Stored under "show_policy" and defaults to true, so the dialog path runs until the stored
     * value becomes false.
     */
    var showPolicy: Boolean by preference("show_policy", true)
    private var firstOpen: Boolean by preference("first_open", true)

    var banner: BannerEntity? = null
    /**
     * Stays true after the first splash ad load, so later ad-config emissions do not load a second
     * ad.
     */
    var adShown = false

    @Inject
    lateinit var mAdHelper: AdHelper

    /**
     * Built lazily, so the dialog and its handler exist only when the policy path runs.
     */
    private val policyDialog = lazy {
        BooleanResultDialog(
            this,
            PolicyAnswerHandler(this)
        )
    }

    @get:JvmName("bannerLiveDataList")
    private val liveDataList by lazy { listOf(viewModel.banner) }

    /**
     * Stays null if building the timer throws; the safe calls here and in onDestroy handle that
     * case.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    /**
     * finish() removes the splash screen, so pressing back from the main route does not return
     * here.
     */
    fun openMain() {
        navigateTo("/app/main")
        finish()
    }

    override fun initPage(bundle: Bundle?) {
        if (showPolicy) {
            policyDialog.value.show()
        } else {
            // The layout is set before onPrepare and onPageReady because both look up views such
            // as clCounter and adContainer.
            setContentView(getLayoutId())
            onPrepare(bundle)
            observeLiveData()
            onPageReady()
        }
    }

    override fun onPageReady() {
        // A failure is only printed, so the page still goes on to load ads.
        try {
            // 5000 ms in all, ticking every 1000 ms.
            countDownTimer = SplashCountdownTimer(
                this,
                5000,
                1000
            )
            countDownTimer?.start()
        } catch (e: Exception) {
            // 捕获定时器初始化异常，避免崩溃
            e.printStackTrace()
        }

        AppState.adLiveData.observe(this){
            if (it == null) return@observe
            val adConfigs = AppState.adLiveData.value
            // Uses the first config whose position is "open_screen_ad"; with no match or an empty
            // codeId, no ad loads.
            val ad = adConfigs?.adConfigs?.firstOrNull { it.position == "open_screen_ad" }
            if (!ad?.codeId.isNullOrEmpty()) {
                if (adShown) return@observe
                val adConfig = AppState.adLiveData.value?.adConfigs?.firstOrNull { it.position == "open_screen_ad" }
                if (!adConfig?.codeId.isNullOrEmpty()) {
                    val adContainer = findViewById<FrameLayout>(R.id.adContainer)
                    // Loads the ad into adContainer with a 1080 by 1920 size map, and its
                    // callbacks go through SplashClickBinder.
                    mAdHelper.loadSplashAd(
                        this,
                        adContainer,
                        adConfig?.codeId ?: "",
                        mapOf("width" to 1080, "height" to 1920),
                        AdCallbackAdapter(SplashClickBinder(this)))
                    adShown = true
                }
            }
        }
        // The observer is registered before the config is requested, so the resulting emission is
        // seen.
        viewModel.loadAdConfig()
    }

    override fun onPrepare(bundle: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clearing translucent status while drawing system bar backgrounds lets the transparent
        // statusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.statusBarColor = Color.TRANSPARENT // 状态栏透明
        val contentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        val contentChild: View? = contentView.getChildAt(0)
        contentChild?.let {
            // Lets the root content extend under the status bar instead of being padded below it.
            ViewCompat.setFitsSystemWindows(it,false)
            it.requestApplyInsets()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        findViewById<ConstraintLayout>(R.id.clCounter).onDebouncedClick {
            openMain()
        }
    }

    override fun getLiveDataList(): List<ResultLiveData<BannerEntity>> {
        return liveDataList
    }

    override suspend fun handleAsync(code: Int, ret: Any?) {
        when(code) {
            // 开屏 banner 结果
            52 -> {
                banner = ret as BannerEntity?
                banner?.let {
                    // Acts only while ivBanner is hidden, so the first banner shown stays and the
                    // ad container is hidden.
                    if (findViewById<ImageView>(R.id.ivBanner).visibility != View.VISIBLE) {
                        findViewById<ImageView>(R.id.ivBanner).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.adContainer).visibility = View.GONE
                        findViewById<ImageView>(R.id.ivBanner).loadPic(banner?.pic)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown from ticking or finishing after the activity is gone.
        countDownTimer?.cancel()
    }
}
