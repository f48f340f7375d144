package app.ad.api

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.pangle.bridge.AdListener

/** The ad loader the pages are given (app.ad.AdManager implements it over the ad SDK). */
interface AdHelper {
    fun initSdk(context: Context, isLog: Boolean, params: Map<String, Any>): Boolean

    /**
     * Splash ads take any Context, but loadAd needs an Activity. codeId, params and listener may
     * all be null.
     */
    fun loadSplashAd(context: Context, container: ViewGroup, codeId: String?, params: Map<String, Any>?, listener: AdListener?)

    fun loadAd(
        activity: Activity,
        container: ViewGroup,
        adType: String?,
        codeId: String?,
        params: Map<String, Any>?,
        adListener: AdListener?
    )
}
