/*
 * Runs member injection for FeedbackListActivity as soon as its context is available, through the
 * generated component cast to FeedbackListActivityInjector. Setting the injected flag first
 * ensures that repeated callbacks do not inject a second time.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.FeedbackListActivity;
import com.open.pxt.page.setting.Hilt_FeedbackListActivity;

public class FeedbackListActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_FeedbackListActivity activity;

    public FeedbackListActivityMembersInjector(Hilt_FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((FeedbackListActivityInjector) this.activity.generatedComponent()).injectFeedbackListActivity((FeedbackListActivity) this.activity);
        }

    }
}
