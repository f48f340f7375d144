/*
 * Reacts to the render and interaction events of one express ad. Shows and clicks are forwarded to
 * the optional AdListener, and a render failure is reported as a failure. A successful render puts
 * the ad's view into the container.
 */
package app.ad;

import android.view.View;
import android.view.ViewGroup;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final AdListener listener;
    public final ViewGroup container;
    public final TTNativeExpressAd ad;

    public ExpressInteractionListener(AdListener adListener, ViewGroup viewGroup, TTNativeExpressAd expressAd) {
        this.listener = adListener;
        this.container = viewGroup;
        this.ad = expressAd;
    }

    @Override
    public void onAdShow(View view, int type) {
        AdListener adListener = listener;
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdListener adListener = listener;
        if (adListener != null) {
            // The SDK's message and code are not passed on, so listeners see code -1 with a null
            // message for every render failure.
            adListener.onAdFailed(-1, null);
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdListener adListener = listener;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // Clearing first leaves the ad view as the container's only child; the width and height
        // from the SDK are not used.
        container.removeAllViews();
        container.addView(ad.getExpressAdView());
    }
}
