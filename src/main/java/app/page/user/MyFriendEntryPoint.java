/*
 * Hilt entry point for injecting the my-friend activity.
 */
package app.page.user;

import com.open.pxt.page.user.MyFriendActivity;

public interface MyFriendEntryPoint {
    void inject(MyFriendActivity myFriendActivity);
}
