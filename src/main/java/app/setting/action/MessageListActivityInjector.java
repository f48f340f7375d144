package app.setting.action;

import com.open.pxt.page.setting.MessageListActivity;

/**
 * Declares the one hook that performs member injection on a MessageListActivity.
 */
public interface MessageListActivityInjector {
    void injectMessageListActivity(MessageListActivity activity);
}
