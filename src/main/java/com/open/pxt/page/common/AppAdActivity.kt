/*
 * Full-screen ad page opened through the "/app/common/ad" route with a "type" extra. onPrepare
 * restyles the status bar and content insets, and onPageReady asks the view model for that type's
 * ad config. handleAsync takes the AdConfigEntity as its argument, measures the usable screen and
 * calls AdHelper.loadAd. The ad callbacks all share one AdHolder.
 */
package com.open.pxt.page.common

import android.graphics.Color
import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import app.lifecycle.state.ResultLiveData
import app.ads.pangle.bridge.AdCallbackAdapter
import app.ad.api.AdHelper
import app.ext.screenWidth
import app.splash.ad.AdFinishCallback
import app.splash.ad.AdHolder
import app.splash.ad.AdResultCallback
import app.splash.ad.AdResultMapCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.vm.AppVm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.jessyan.autosize.internal.CancelAdapt

@AndroidEntryPoint
@Route(path = "/app/common/ad")
class AppAdActivity : Hilt_AppAdActivity<AppVm>(R.layout.activity_ad), CancelAdapt {
    private val adContainer get() = findViewById<ViewGroup>(R.id.adContainer)
    private val holder = AdHolder(this)

    @Autowired(name = "type")
    @JvmField
    var adType: String? = null

    /**
     * Read once, on first use: the list holds whatever adConfigCache.value was at that moment, and
     * later replacement of that value is not seen.
     */
    private val adList by lazy { listOf(viewModel.adConfigCache.value) }

    override fun onPageReady() {
        // A missing route extra becomes an empty type here, though loadAd still receives the null
        // adType.
        viewModel.loadAdConfig(adType ?: "")
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        // Turning off fitsSystemWindows on the content's first child stops it from padding itself
        // for the system bars, and requestApplyInsets applies the change to the current layout.
        val parent = window.findViewById<View>(android.R.id.content) as ViewGroup
        val top = parent.getChildAt(0)
        if (top != null) {
            @Suppress("DEPRECATION")
            top.fitsSystemWindows = false
            top.requestApplyInsets()
        }
    }

    @Inject
    lateinit var mAdHelper: AdHelper

    override suspend fun handleAsync(command: Int, arg: Any?) {
        val entity = arg as AdConfigEntity?

        val width = screenWidth
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val insets: Insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            // Usable height is the window height minus the status and navigation bars, counted
            // even when they are hidden; for example, bounds 2400, top 80 and bottom 48 give 2272.
            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
        val params = mapOf("width" to width, "height" to height.toFloat())

        // A null config still loads, with a null codeId.
        mAdHelper.loadAd(
            activity = this,
            container = adContainer,
            adType = adType,
            codeId = entity?.codeId,
            params = params,
            adListener = AdCallbackAdapter {
                // Showing needs no action; failure and close both hand the holder to
                // AdFinishCallback.
                it.onShowCallback = { }
                it.onFailCallback = AdFinishCallback(holder)
                it.onCloseCallback = AdFinishCallback(holder)
                // A video watched to the end (not skipped) or a granted reward returns RESULT_OK.
                it.onCompleteCallback = AdResultCallback(holder)
                it.onRewardCallback = AdResultMapCallback(holder)
            }
        )
        return Unit
    }

    override fun getLiveDataList(): List<ResultLiveData<AdConfigEntity>> {
        return adList
    }

}
