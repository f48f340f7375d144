// Stand-in for the Pangle ad SDK's splash ad: a placeholder view that reports show once on screen,
// skip when tapped and time over after a few seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class TTSplashAd
{
    public interface AdInteractionListener
    {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    private final Context context;
    private View view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context)
    {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener)
    {
        this.listener = listener;
    }

    public View getSplashView()
    {
        if (view != null) return view;
        view = PlaceholderAd.view(context, new Runnable()
        {
            public void run()
            {
                if (listener != null) listener.onAdShow(view, 0);
                PlaceholderAd.MAIN.postDelayed(new Runnable() { public void run() { end(false); } }, PlaceholderAd.DURATION_MS);
            }
        });
        // A tap anywhere counts as a skip and onAdClicked is never called, whereas in the SDK
        // tapping the ad reports a click.
        view.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { end(true); } });
        return view;
    }

    private void end(boolean skipped)
    {
        if (ended || listener == null) return;
        ended = true;
        if (skipped) listener.onAdSkip();
        else listener.onAdTimeOver();
    }
}
