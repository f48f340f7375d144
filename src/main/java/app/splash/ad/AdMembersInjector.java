/*
 * Injects the ad activity's members on its first context-available callback, through its generated
 * component cast to the ad entry point.
 */
package app.splash.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.common.AppAdActivity;
import com.open.pxt.page.common.Hilt_AppAdActivity;

public class AdMembersInjector implements OnContextAvailableListener {
    public final Hilt_AppAdActivity activity;

    public AdMembersInjector(Hilt_AppAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Setting the flag first keeps repeated callbacks from injecting twice.
        if (!activity.injected) {
            activity.injected = true;
            ((AdEntryPoint) activity.generatedComponent()).injectInto((AppAdActivity) activity);
        }
    }
}
