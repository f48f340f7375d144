/*
 * Takes the SDK's express-ad load result. Errors are forwarded with code and message to the
 * optional AdListener. Loaded ads go, together with the stored container and listener, to
 * AdManager.renderExpressAd.
 */
package app.ad;

import android.view.ViewGroup;

import app.ads.pangle.bridge.AdListener;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdManager manager;
    public final AdListener listener;
    public final ViewGroup container;

    public NativeExpressLoadListener(AdManager adManager, AdListener adListener, ViewGroup viewGroup) {
        this.manager = adManager;
        this.listener = adListener;
        this.container = viewGroup;
    }

    @Override
    public void onError(int code, String message) {
        // Read once into a local and null-checked; a null listener means the error is not reported
        // anywhere.
        AdListener adListener = this.listener;
        if (adListener != null) {
            adListener.onAdFailed(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // The list is handed on unchanged, with no null or empty check here.
        this.manager.renderExpressAd(list, this.container, this.listener);
    }
}
