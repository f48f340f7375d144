package app.setting.action;

import com.open.pxt.page.setting.PolicyActivity;

/**
 * Declares the one hook that performs member injection on a PolicyActivity.
 */
public interface PolicyActivityInjector {
    void injectPolicyActivity(PolicyActivity activity);
}
