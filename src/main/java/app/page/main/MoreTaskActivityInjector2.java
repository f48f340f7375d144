/*
 * Declares the one hook that performs member injection on a MoreTaskActivity.
 */
package app.page.main;

import com.open.pxt.page.main.MoreTaskActivity;

public interface MoreTaskActivityInjector2 {
    void injectMoreTaskActivity(MoreTaskActivity activity);
}
