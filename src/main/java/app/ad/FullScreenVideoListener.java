/*
 * Handles one full-screen video ad load. On an error the AdListener gets onAdFailed. On success
 * the ad gets an interaction listener wired to the same AdListener and is then shown at once on
 * the stored activity. Display starts from the load callback, so the cached callback does nothing.
 * Every forwarded event checks for a null listener first.
 */
package app.ad;

import android.app.Activity;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdListener listener;
    public final Activity activity;

    public FullScreenVideoListener(AdListener adListener, Activity activity) {
        this.listener = adListener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
        if (fullScreenVideoAd != null) {
            // Attached before showFullScreenVideoAd so that the show, close, skip and completion
            // events of this playback reach the listener; bar clicks are ignored.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClose() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onAdShow() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        // A skip reports onVideoFinished(true) and a full playback reports
                        // onVideoFinished(false), so the flag is true only on the skip path.
                        adListener.onVideoFinished(true);
                    }
                }

                @Override
                public void onVideoComplete() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onVideoFinished(false);
                    }
                }
            });
        }
        // A null ad is neither wired nor shown, and the listener hears nothing in that case.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }
}
