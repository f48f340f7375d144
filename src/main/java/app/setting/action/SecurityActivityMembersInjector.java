/*
 * Performs member injection for SecurityActivity when its context becomes available, casting the
 * generated component to SecurityActivityInjector. Setting the injected flag first means that
 * repeated context callbacks leave the activity's members as they are.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_SecurityActivity;
import com.open.pxt.page.setting.SecurityActivity;

public class SecurityActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_SecurityActivity activity;

    public SecurityActivityMembersInjector(Hilt_SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((SecurityActivityInjector) this.activity.generatedComponent()).injectSecurityActivity((SecurityActivity) this.activity);
        }

    }
}
