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
import app.common.core.kit.ad.AdConfigurer
import app.ad.api.AdHelper
import app.ktx.ui.view.ext.screenWidth
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.vm.AppVm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_ad.*
import me.jessyan.autosize.internal.CancelAdapt

@AndroidEntryPoint
@Route(path = "/app/common/ad")
class AppAdActivity : AppActivity(R.layout.activity_ad), CancelAdapt {

    @Autowired(name = "type")
    @JvmField
    var adType: String? = null

    /**
     * The list holds the ad config holder's value read once, on first access; the base class
     * observes it and passes each result to handleAsync.
     */
    private val adList by lazy { listOf((viewModel as AppVm).adConfigCache.value) }

    override fun onPageReady() {
        (viewModel as AppVm).loadAdConfig(adType ?: "")
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.BLACK
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        // The first child of the content frame is the inflated layout; turning off
        // fitsSystemWindows and reapplying insets lets it draw under the black status bar without
        // padding.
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

    override suspend fun handleAsync(command: Int, arg: Any?): Any? {
        val entity = arg as AdConfigEntity?

        val width = screenWidth
        // From API 30, height is the window bounds minus the status and navigation bar insets,
        // whether or not the bars are showing; older devices use the display metrics height.
        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            val insets: Insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            dm.heightPixels
        }
        // Width is passed as screenWidth is, while height is converted to Float.
        val params = mapOf("width" to width, "height" to height.toFloat())

        mAdHelper.showAd(
            activity = this,
            nativeAdContainer = adContainer,
            type = adType,
            codeId = entity?.codeId,
            params = params,
            configurer = AdConfigurer {
                onShow = { }
                // On a failed or closed ad the activity finishes; onShow does nothing.
                onFail = { finish() }
                onClose = { finish() }
            }
        )
        return Unit
    }

    override fun getLiveDataList(): List<ResultLiveData<AdConfigEntity>> {
        return adList
    }

}
