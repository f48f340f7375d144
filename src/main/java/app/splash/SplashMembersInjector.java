/*
 * Injects the splash activity's members the first time its context becomes available, by casting
 * its generated component to the splash entry point.
 */
package app.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.Hilt_SplashActivity;
import com.open.pxt.page.SplashActivity;

public class SplashMembersInjector implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashMembersInjector(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so any later context callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((SplashEntryPoint) activity.generatedComponent()).injectInto((SplashActivity) activity);
        }
    }
}
