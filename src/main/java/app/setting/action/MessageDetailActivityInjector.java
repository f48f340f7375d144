package app.setting.action;

import com.open.pxt.page.setting.MessageDetailActivity;

/**
 * Declares the one hook that performs member injection on a MessageDetailActivity.
 */
public interface MessageDetailActivityInjector {
    void injectMessageDetailActivity(MessageDetailActivity activity);
}
