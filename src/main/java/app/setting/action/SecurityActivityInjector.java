package app.setting.action;

import com.open.pxt.page.setting.SecurityActivity;

/**
 * Declares the one hook that performs member injection on a SecurityActivity.
 */
public interface SecurityActivityInjector {
    void injectSecurityActivity(SecurityActivity activity);
}
