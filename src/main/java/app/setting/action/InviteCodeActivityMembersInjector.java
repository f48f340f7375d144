/*
 * Injects InviteCodeActivity's members when its context becomes available, through the generated
 * component cast to InviteCodeActivityInjector. The injected flag is set before the call, so later
 * context callbacks on the same activity do nothing.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_InviteCodeActivity;
import com.open.pxt.page.setting.InviteCodeActivity;

public class InviteCodeActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_InviteCodeActivity activity;

    public InviteCodeActivityMembersInjector(Hilt_InviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((InviteCodeActivityInjector) this.activity.generatedComponent()).injectInviteCodeActivity((InviteCodeActivity) this.activity);
        }

    }
}
