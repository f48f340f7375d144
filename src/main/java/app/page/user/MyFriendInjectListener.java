/*
 * Performs Hilt injection on the my-friend activity when its context becomes available, using its
 * generated component cast to the my-friend entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_MyFriendActivity;
import com.open.pxt.page.user.MyFriendActivity;

public class MyFriendInjectListener implements OnContextAvailableListener {
    public final Hilt_MyFriendActivity activity;

    public MyFriendInjectListener(Hilt_MyFriendActivity hilt_MyFriendActivity) {
        this.activity = hilt_MyFriendActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag on the activity limits injection to the first callback.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MyFriendEntryPoint) this.activity.generatedComponent()).inject((MyFriendActivity) this.activity);
        }
    }
}
