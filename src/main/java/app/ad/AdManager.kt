/*
 * Loads ads through TTAdSdk for the AdHelper calls: initSdk runs first, then loadAd picks the ad
 * kind from adType, builds an AdSlot from the params map and passes a listener to the SDK's native
 * loader. Listeners for the banner, plug_in_screen, draw and flow_ad kinds receive this manager
 * and the container. renderExpressAd takes the first ad of a result, wires its interaction
 * listener, renders it and records it in a shared list, so ads that were replaced or left behind
 * can be destroyed later.
 */
package app.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ad.api.AdHelper
import app.ads.pangle.bridge.AdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

/**
 * Bridges the AdHelper calls to the TTAdSdk and keeps the rendered express ads still shown in
 * expressAds.
 */
class AdManager : AdHelper {


    /**
     * Fetched on first use and reused afterwards, so every load in this class goes through the
     * same TTAdManager.
     */
    private val adManager: TTAdManager by lazy { TTAdSdk.getAdManager() }
    /**
     * Shared by every renderExpressAd call: it grows by one for each rendered ad and shrinks only
     * when a stale ad is destroyed there.
     */
    private val expressAds: ArrayList<TTNativeExpressAd> by lazy { ArrayList<TTNativeExpressAd>() }

    /**
     * appId comes from params via toString and is null when the key is missing; debug logging
     * follows isLog. The result is TTAdSdk.isInitSuccess, not an assumption that init worked.
     */
    override fun initSdk(context: Context, isLog: Boolean, params: Map<String, Any>): Boolean {
        val config = TTAdConfig.Builder()
                .appId(params["appId"]?.toString())
                .appName(context.applicationInfo.name)
                .allowShowNotify(true)
                .useTextureView(true)
                .debug(isLog)
                .build()
        TTAdSdk.init(context, config)
        return TTAdSdk.isInitSuccess()
    }

    /**
     * width and height are required Int entries: a null params map, or a missing or non-Int value,
     * makes the cast throw before any request is made. Once the first cast succeeds, params is
     * smart-cast to non-null, which is why the height lookup needs no safe call.
     */
    override fun loadSplashAd(
            context: Context,
            container: ViewGroup,
            codeId: String?,
            params: Map<String, Any>?,
            listener: AdListener?
    ) {
        val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(
                        params?.get("width") as Int, params["height"] as Int
                )
                .build()
        // SplashAdCallback places the loaded splash view into container and forwards its events to
        // listener.
        val callBack = SplashAdCallback(listener, container)
        adManager.createAdNative(context).loadSplashAd(adSlot, callBack)

    }


    /**
     * A null or unknown adType matches no branch, so nothing loads and the listener is never
     * called. Express sizes here are cast to Float, unlike the Int splash size, so passing Int
     * values throws.
     */
    override fun loadAd(
            activity: Activity,
            container: ViewGroup,
            adType: String?,
            codeId: String?,
            params: Map<String, Any>?,
            adListener: AdListener?
    ) {
        when (adType) {
            "open_screen" -> {//开屏
                loadSplashAd(activity, container, codeId, params, adListener)
            }
            "banner" -> {
                // adCount defaults to 1 when absent, but the Int? cast still throws if the value
                // has another type.
                val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(params?.get("adCount") as Int? ?: 1)
                        .setExpressViewAcceptedSize(
                                params?.get("width") as Float, params["height"] as Float
                        )
                        .build()
                adManager.createAdNative(activity)
                        .loadBannerExpressAd(
                                adSlot,
                                ExpressLoadListener(
                                        this, adListener, container
                                )
                        )
            }
            "plug_in_screen_new" -> {
                // This interaction listener gets neither this manager nor the container, unlike
                // the plug_in_screen branch.
                adManager.createAdNative(activity).loadInteractionAd(
                        AdSlot.Builder().setCodeId(codeId).setOrientation(
                                params?.get("orientation") as Int? ?: 101
                        ).setExpressViewAcceptedSize(
                                params?.get("width") as Float, params["height"] as Float
                        ).setSupportDeepLink(true).build(), InteractionListener(adListener)
                )
            }
            "plug_in_screen" -> {
                // orientation defaults to 101 when absent, as for plug_in_screen_new.
                adManager.createAdNative(activity).loadInteractionExpressAd(
                        AdSlot.Builder().setCodeId(codeId).setOrientation(
                                params?.get("orientation") as Int? ?: 101
                        )

                        .setExpressViewAcceptedSize(
                                params?.get("width") as Float, params["height"] as Float
                        ).setSupportDeepLink(true).build(), InteractionExpressListener(
                        this, adListener, container
                )
                )
            }
            "video" -> {
                // Optional reward fields get defaults: rewardAmount 0, userId "tag123",
                // media_extra "media_extra", orientation 101. width and height are still required.
                val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(codeId)
                        .setRewardName(params?.get("rewardName")?.toString())
//                        金币数量
                        .setRewardAmount(params?.get("rewardAmount") as Int? ?: 0)
//                        视频广告位宽高
                        .setExpressViewAcceptedSize(
                                params?.get("width") as Float, params?.get("height") as Float
                        )
//                        （透传参数，非必填）用于标识用户的唯一ID
                        .setUserID(params?.get("userId")?.toString() ?: "tag123")
//                        (透传参数)
                        .setMediaExtra(params?.get("media_extra")?.toString() ?: "media_extra")
                        .setOrientation(params?.get("orientation") as Int? ?: 101)
                        .build()
                adManager.createAdNative(activity).loadRewardVideoAd(
                        adSlot, RewardVideoListener(adListener, activity)
                )
            }
            "draw" -> {
                // orientation is only type-checked, this ad type does not use it
                params?.get("orientation") as Int?
                val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(
                                params?.get("width") as Float, params["height"] as Float
                        )
                        .build()
                adManager.createAdNative(activity)
                        .loadExpressDrawFeedAd(
                                adSlot, DrawLoadListener(
                                this, adListener, container
                        )
                        )
            }
            "full_screen_video" -> {
                // Only this kind makes the size optional; with no params it requests 1080F by 0F.
                val adSlot: AdSlot = AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(
                        params?.get("width") as Float? ?: 1080F, params?.get("height") as Float? ?: 0F
                ).setSupportDeepLink(true).setOrientation(
                        params?.get("orientation") as Int? ?: 101
                ).build()
                adManager.createAdNative(activity).loadFullScreenVideoAd(adSlot,
                        FullScreenVideoListener(adListener, activity))
            }
            "flow_ad" -> {
                // orientation is only type-checked, this ad type does not use it
                params?.get("orientation") as Int?
                val adSlot: AdSlot = AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(
                        params?.get("width") as Float, params["height"] as Float
                ).build()
                adManager.createAdNative(activity)
                        .loadNativeExpressAd(
                                adSlot, NativeExpressLoadListener(
                                this, adListener, container
                        )
                        )
            }
        }
    }

    /**
     * Only ads[0] is used and any further ads are ignored; a null or empty list does nothing. The
     * ad is rendered here, but this method does not add it to container.
     */
    fun renderExpressAd(
            ads: List<TTNativeExpressAd>?,
            container: ViewGroup,
            adListener: AdListener?
    ) {
        if (ads.isNullOrEmpty()) return
        ads[0].also {
            it.setExpressInteractionListener(ExpressInteractionListener(adListener, container, it))
            it.render()
            // Ads no longer shown (the one this replaces in the container, or one left on a closed
            // page or dialog) are destroyed and dropped; the new ad is kept.
            this.expressAds.filter { old ->
                val shownIn = old.expressAdView?.parent
                // For example, if ad A sits in container and B is rendered for it, A's parent
                // equals container, so A is destroyed. An ad whose view has a parent but is
                // detached is also dropped, while one with no parent is kept. filter builds a
                // separate list, so removing from expressAds inside forEach never changes the list
                // being iterated.
                shownIn == container || shownIn != null && !old.expressAdView.isAttachedToWindow
            }.forEach { old -> old.destroy(); this.expressAds.remove(old) }
            this.expressAds.add(it)
        }
    }


}
