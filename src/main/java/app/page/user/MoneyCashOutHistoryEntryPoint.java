/*
 * Hilt entry point for injecting the cash-out history activity.
 */
package app.page.user;

import com.open.pxt.page.user.MoneyCashOutHistoryActivity;

public interface MoneyCashOutHistoryEntryPoint {
    void inject(MoneyCashOutHistoryActivity moneyCashOutHistoryActivity);
}
