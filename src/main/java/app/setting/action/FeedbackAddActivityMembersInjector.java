/*
 * Performs member injection for FeedbackAddActivity once its context is available, through the
 * generated component cast to FeedbackAddActivityInjector. The activity's injected flag is set
 * before the call, so the injection runs at most once per activity.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.FeedbackAddActivity;
import com.open.pxt.page.setting.Hilt_FeedbackAddActivity;

public class FeedbackAddActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_FeedbackAddActivity activity;

    public FeedbackAddActivityMembersInjector(Hilt_FeedbackAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((FeedbackAddActivityInjector) this.activity.generatedComponent()).injectFeedbackAddActivity((FeedbackAddActivity) this.activity);
        }

    }
}
