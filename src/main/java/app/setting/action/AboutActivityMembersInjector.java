/*
 * Runs member injection for AboutActivity once its context becomes available. It casts the
 * generated component to AboutActivityInjector. The activity's injected flag is set before that
 * call, so repeated callbacks inject at most once.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.AboutActivity;
import com.open.pxt.page.setting.Hilt_AboutActivity;

public class AboutActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_AboutActivity activity;

    public AboutActivityMembersInjector(Hilt_AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((AboutActivityInjector) this.activity.generatedComponent()).injectAboutActivity((AboutActivity) this.activity);
        }

    }
}
