package app.setting.action;

import com.open.pxt.page.setting.InviteCodeActivity;

/**
 * Declares the one hook that performs member injection on an InviteCodeActivity.
 */
public interface InviteCodeActivityInjector {
    void injectInviteCodeActivity(InviteCodeActivity activity);
}
