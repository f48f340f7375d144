/*
 * Performs member injection for MessageDetailActivity once its context is available, casting the
 * generated component to MessageDetailActivityInjector. Because the activity's injected flag is
 * set beforehand, a repeated context callback cannot inject the members twice.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.Hilt_MessageDetailActivity;
import com.open.pxt.page.setting.MessageDetailActivity;

public class MessageDetailActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_MessageDetailActivity activity;

    public MessageDetailActivityMembersInjector(Hilt_MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MessageDetailActivityInjector) this.activity.generatedComponent()).injectMessageDetailActivity((MessageDetailActivity) this.activity);
        }

    }
}
