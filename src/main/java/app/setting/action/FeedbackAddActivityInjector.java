package app.setting.action;

import com.open.pxt.page.setting.FeedbackAddActivity;

/**
 * Declares the one hook that performs member injection on a FeedbackAddActivity.
 */
public interface FeedbackAddActivityInjector {
    void injectFeedbackAddActivity(FeedbackAddActivity activity);
}
