/*
 * Handles one rewarded video load and playback. An error goes to the AdListener. A loaded ad is
 * given an interaction listener that forwards show, close, bar clicks, reward checks, skip,
 * completion and playback errors, and is then shown immediately on the stored activity. The cached
 * callback is unused, since showing starts from the load callback. Each forwarded event first
 * checks that the listener is non-null.
 */
package app.ad;

import android.app.Activity;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final AdListener listener;
    public final Activity activity;

    public RewardVideoListener(AdListener adListener, Activity activity) {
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
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClose() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdClose();
                    }
                }

                // Clicks on the video bar are the only click source here and arrive as onAdClick.
                @Override
                public void onAdVideoBarClick() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdClick();
                    }
                }

                @Override
                public void onAdShow() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onAdShow();
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                    // Packs the SDK's reward result into a five-key map, turning a null reward
                    // name or message into an empty string so those keys never hold null. For
                    // example, a verified reward of 10 named coins with code 0 and a null msg
                    // becomes rewardVerify=true, rewardAmount=10, rewardName=coins, code=0,
                    // msg="".
                    Map rewardData = MapsKt.mapOf(
                            new Pair("rewardVerify", rewardVerify),
                            new Pair("rewardAmount", rewardAmount),
                            new Pair("rewardName", rewardName != null ? rewardName : ""),
                            new Pair("code", code),
                            new Pair("msg", msg != null ? msg : ""));
                    AdListener adListener = listener;
                    if (adListener != null) {
                        adListener.onRewardVerify(rewardData);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // A skip reports true, while a finished playback reports false through
                    // onVideoFinished below.
                    AdListener adListener = listener;
                    if (adListener != null) {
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

                @Override
                public void onVideoError() {
                    AdListener adListener = listener;
                    if (adListener != null) {
                        // Playback errors carry no SDK code or message, so they reach the listener
                        // as code 0 with a null message.
                        adListener.onAdFailed(0, null);
                    }
                }
            });
        }
        // Showing only happens for a non-null ad, after its interaction listener is attached.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
