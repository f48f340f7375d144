// Stand-in for the Pangle ad SDK's reward video: shows a placeholder over the activity for a few
// seconds, then reports the reward (the slot's name and amount), completion and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTRewardVideoAd
{
    public interface RewardAdInteractionListener
    {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);
        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot)
    {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity)
    {
        PlaceholderAd.play(activity, new Runnable()
        {
            public void run()
            {
                if (listener != null) listener.onAdShow();
            }
        }, new Runnable()
        {
            public void run()
            {
                if (listener == null) return;
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
