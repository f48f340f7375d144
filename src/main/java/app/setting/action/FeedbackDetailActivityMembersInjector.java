/*
 * Injects FeedbackDetailActivity's members when its context becomes available, casting the
 * generated component to FeedbackDetailActivityInjector. The injected flag on the activity is
 * flipped before injecting, so a second context callback leaves the members untouched.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.FeedbackDetailActivity;
import com.open.pxt.page.setting.Hilt_FeedbackDetailActivity;

public class FeedbackDetailActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_FeedbackDetailActivity activity;

    public FeedbackDetailActivityMembersInjector(Hilt_FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((FeedbackDetailActivityInjector) this.activity.generatedComponent()).injectFeedbackDetailActivity((FeedbackDetailActivity) this.activity);
        }

    }
}
