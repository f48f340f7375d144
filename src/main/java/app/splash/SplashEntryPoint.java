/*
 * Declares the hook through which the splash activity receives its injected members.
 */
package app.splash;

import com.open.pxt.page.SplashActivity;

public interface SplashEntryPoint {
    void injectInto(SplashActivity splashActivity);
}
