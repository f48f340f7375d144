package app.setting.action;

import com.open.pxt.page.setting.FeedbackListActivity;

/**
 * Declares the one hook that performs member injection on a FeedbackListActivity.
 */
public interface FeedbackListActivityInjector {
    void injectFeedbackListActivity(FeedbackListActivity activity);
}
