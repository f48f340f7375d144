/*
 * Adapts the SDK's interaction-ad load callback. An error is reported through the AdListener's
 * onAdFailed. A loaded ad gets an interaction listener that maps clicks to onAdClick, dismissal to
 * onAdClose and display to onAdShow.
 */
package app.ad;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

public final class InteractionListener implements TTAdNative.InteractionAdListener {
    /**
     * May be null; each callback checks it before forwarding, so a null listener silences all
     * events.
     */
    public final AdListener listener;

    public InteractionListener(AdListener adListener) {
        this.listener = adListener;
    }

    @Override
    public void onError(int code, String message) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd interactionAd) {
        // When the SDK delivers a null ad, no interaction listener is attached and no event is
        // reported.
        if (interactionAd != null) {
            interactionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                @Override
                public void onAdDismiss() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }

                @Override
                public void onAdShow() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }
            });
        }
    }
}
