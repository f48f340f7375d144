package app.setting.action;

import com.open.pxt.page.setting.FeedbackDetailActivity;

/**
 * Declares the one hook that performs member injection on a FeedbackDetailActivity.
 */
public interface FeedbackDetailActivityInjector {
    void injectFeedbackDetailActivity(FeedbackDetailActivity activity);
}
