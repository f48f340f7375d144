/*
 * Hilt entry point for injecting the invite-friend activity's dependencies.
 */
package app.page.user;

import com.open.pxt.page.user.InviteFriendActivity;

public interface InviteFriendEntryPoint {
    void inject(InviteFriendActivity inviteFriendActivity);
}
