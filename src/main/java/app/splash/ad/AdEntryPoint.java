/*
 * Declares the hook that injects members into the ad activity.
 */
package app.splash.ad;

import com.open.pxt.page.common.AppAdActivity;

public interface AdEntryPoint {
    void injectInto(AppAdActivity appAdActivity);
}
