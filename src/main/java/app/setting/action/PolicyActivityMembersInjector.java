/*
 * Injects PolicyActivity's members once its context is available, through the generated component
 * cast to PolicyActivityInjector. The activity's injected flag is set before the call, which
 * limits injection to a single run.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_PolicyActivity;
import com.open.pxt.page.setting.PolicyActivity;

public class PolicyActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_PolicyActivity activity;

    public PolicyActivityMembersInjector(Hilt_PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((PolicyActivityInjector) this.activity.generatedComponent()).injectPolicyActivity((PolicyActivity) this.activity);
        }

    }
}
