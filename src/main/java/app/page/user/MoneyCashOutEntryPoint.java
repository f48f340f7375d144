/*
 * Hilt entry point for injecting the money cash-out activity.
 */
package app.page.user;

import com.open.pxt.page.user.MoneyCashOutActivity;

public interface MoneyCashOutEntryPoint {
    void inject(MoneyCashOutActivity moneyCashOutActivity);
}
