/*
 * Event callbacks the app.ad listeners report to, each call made only after a null check on the
 * listener.
 */
package app.ads.pangle.bridge;

import java.util.Map;

public interface AdListener {
    void onAdClick();

    void onVideoFinished(boolean isCompleted);

    void onAdShow();

    void onRewardVerify(Map<String, ? extends Object> map);

    void onAdClose();

    void onAdFailed(int errorCode, String errorMsg);
}
