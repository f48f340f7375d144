// Stand-in for the Pangle ad SDK's express (banner, interstitial, draw, feed) ad: render() makes a
// placeholder view of the asked size, which reports show once on screen and click when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd
{
    public interface ExpressAdInteractionListener
    {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot)
    {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener)
    {
        this.listener = listener;
    }

    public void render()
    {
        view = PlaceholderAd.view(context, new Runnable()
        {
            public void run()
            {
                if (listener != null) listener.onAdShow(view, 0);
            }
        });
        int height = slot.expressHeight > 0 ? (int) slot.expressHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                if (listener != null) listener.onAdClicked(v, 0);
            }
        });
        PlaceholderAd.MAIN.post(new Runnable()
        {
            public void run()
            {
                if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public View getExpressAdView()
    {
        return view;
    }

    /** Releases the ad: its view and listener are dropped. */
    public void destroy()
    {
        view = null;
        listener = null;
    }
}
