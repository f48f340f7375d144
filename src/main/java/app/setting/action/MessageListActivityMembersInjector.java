/*
 * Runs member injection for MessageListActivity when its context becomes available, through the
 * generated component cast to MessageListActivityInjector. The injected flag is flipped first, so
 * only the first callback per activity performs the injection.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_MessageListActivity;
import com.open.pxt.page.setting.MessageListActivity;

public class MessageListActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_MessageListActivity activity;

    public MessageListActivityMembersInjector(Hilt_MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MessageListActivityInjector) this.activity.generatedComponent()).injectMessageListActivity((MessageListActivity) this.activity);
        }

    }
}
