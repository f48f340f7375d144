/*
 * Passes the SDK's express-ad load result on. Failures reach the AdListener's onAdFailed with the
 * SDK code and message. A loaded list is forwarded with the stored container and listener to
 * AdManager.renderExpressAd.
 */
package app.ad;

import android.view.ViewGroup;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager manager;
    public final AdListener listener;
    public final ViewGroup container;

    public ExpressLoadListener(AdManager adManager, AdListener adListener, ViewGroup viewGroup) {
        this.manager = adManager;
        this.listener = adListener;
        this.container = viewGroup;
    }

    @Override
    public void onError(int code, String message) {
        // The listener may be null, in which case the load error is dropped without any report.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // The list goes through unchanged, with no null or empty check at this point.
        this.manager.renderExpressAd(list, this.container, this.listener);
    }
}
