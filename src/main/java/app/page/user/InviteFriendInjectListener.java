/*
 * When the invite-friend activity's context becomes available, injects it through its Hilt
 * generated component viewed as the invite-friend entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_InviteFriendActivity;
import com.open.pxt.page.user.InviteFriendActivity;

public class InviteFriendInjectListener implements OnContextAvailableListener {
    public final Hilt_InviteFriendActivity activity;

    public InviteFriendInjectListener(Hilt_InviteFriendActivity hilt_InviteFriendActivity) {
        this.activity = hilt_InviteFriendActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag on the activity skips injection on any later callback.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((InviteFriendEntryPoint) this.activity.generatedComponent()).inject((InviteFriendActivity) this.activity);
        }
    }
}
