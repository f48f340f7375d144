/*
 * Hilt entry point used to inject the bind-phone activity's fields.
 */
package app.page.user;

import com.open.pxt.page.user.BindPhoneActivity;

public interface BindPhoneEntryPoint {
    void inject(BindPhoneActivity bindPhoneActivity);
}
