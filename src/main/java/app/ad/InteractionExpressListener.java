/*
 * Receives the SDK's express-ad load callback. An error reaches the AdListener with its code and
 * message. A successful load passes the ad list, the stored container and the listener to
 * AdManager.renderExpressAd.
 */
package app.ad;

import android.view.ViewGroup;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class InteractionExpressListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager manager;
    public final AdListener listener;
    public final ViewGroup container;

    public InteractionExpressListener(AdManager adManager, AdListener adListener, ViewGroup viewGroup) {
        this.manager = adManager;
        this.listener = adListener;
        this.container = viewGroup;
    }

    @Override
    public void onError(int code, String message) {
        // Optional listener: it is null-checked so that a missing listener simply drops the error.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // No check for a null or empty list is made before handing it over.
        this.manager.renderExpressAd(list, this.container, this.listener);
    }
}
