/*
 * Hilt entry point used to inject dependencies into the coin activity.
 */
package app.page.user;

import com.open.pxt.page.user.CoinActivity;

public interface CoinEntryPoint {
    void inject(CoinActivity coinActivity);
}
