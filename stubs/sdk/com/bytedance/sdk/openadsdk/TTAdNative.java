// Stand-in for the Pangle ad SDK's ad loader: every load succeeds, on the main thread, with one
// placeholder ad of the asked kind.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class TTAdNative
{
    public interface SplashAdListener
    {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener
    {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface InteractionAdListener
    {
        void onError(int code, String message);
        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener
    {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener
    {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    private final Context context;

    TTAdNative(Context context)
    {
        this.context = context;
    }

    /**
     * Every loader here ignores the slot's code id and builds its ad locally, so any id loads,
     * whereas the SDK requests an ad for that id.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener)
    {
        final TTSplashAd ad = new TTSplashAd(context);
        post(new Runnable() { public void run() { listener.onSplashAdLoad(ad); } });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpress(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener)
    {
        loadExpress(slot, listener);
    }

    public void loadInteractionAd(AdSlot slot, final InteractionAdListener listener)
    {
        final TTInteractionAd ad = new TTInteractionAd();
        post(new Runnable() { public void run() { listener.onInteractionAdLoad(ad); } });
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener)
    {
        final TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        post(new Runnable()
        {
            public void run()
            {
                // Cached is reported straight after load because nothing is downloaded, whereas
                // the SDK reports it once the video has actually been cached.
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener)
    {
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        post(new Runnable()
        {
            public void run()
            {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
            }
        });
    }

    private void loadExpress(AdSlot slot, final NativeExpressAdListener listener)
    {
        final List<TTNativeExpressAd> ads = Collections.singletonList(new TTNativeExpressAd(context, slot));
        post(new Runnable() { public void run() { listener.onNativeExpressAdLoad(ads); } });
    }

    private static void post(Runnable r)
    {
        PlaceholderAd.MAIN.post(r);
    }
}
