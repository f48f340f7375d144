// Stand-in for the Pangle ad SDK's full-screen video: shows a placeholder over the activity for a
// few seconds, then reports completion and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFullScreenVideoAd
{
    public interface FullScreenVideoAdInteractionListener
    {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity)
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
                listener.onVideoComplete();
                listener.onAdClose();
            }
        });
    }
}
