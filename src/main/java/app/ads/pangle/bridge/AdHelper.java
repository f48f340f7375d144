/*
 * Declares the operations an ad backend exposes: showing an ad for a code id, a boolean
 * availability check, and loading a banner into a container. Each takes a loosely typed data map,
 * and the ones that report events also take an AdListener.
 */
package app.ads.pangle.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

public interface AdHelper {
    void showAd(
            Activity activity,
            ViewGroup container,
            String codeId,
            String key,
            Map<String, ?> data,
            AdListener listener);

    boolean isAvailable(
            Context context,
            boolean order,
            Map<String, ?> data);

    void loadBanner(
            Context context,
            ViewGroup container,
            String codeId,
            Map<String, ?> data,
            AdListener listener);
}
