/*
 * Adapts TTAdSdk splash load and interaction events to an AdListener and shows the loaded splash
 * view in the given container.
 */
package app.ad

import android.view.View
import android.view.ViewGroup
import app.ads.pangle.bridge.AdListener
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd

class SplashAdCallback(val listener: AdListener?, val container: ViewGroup) :
        TTAdNative.SplashAdListener {
    override fun onError(code: Int, message: String?) {
        listener?.onAdFailed(code, message)
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        ad?.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                listener?.onAdClick()
            }

            override fun onAdShow(view: View?, type: Int) {
                listener?.onAdShow()
            }

            // A skip, a time-over and a load timeout all arrive as onAdClose, so the listener
            // cannot tell them apart; only onError reports failure.
            override fun onAdSkip() {
                listener?.onAdClose()
            }

            override fun onAdTimeOver() {
                listener?.onAdClose()
            }
        })
        // A null ad or view leaves the container untouched; otherwise its old children are removed
        // first.
        if (ad?.splashView != null) {
            container.removeAllViews()
            container.addView(ad.splashView)
        }
    }

    override fun onTimeout() {
        listener?.onAdClose()
    }
}
