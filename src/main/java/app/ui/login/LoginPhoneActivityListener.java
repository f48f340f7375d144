/*
 * Declares the single call through which a LoginPhoneActivity is handed over for injection.
 */
package app.ui.login;

import com.open.pxt.page.login.LoginPhoneActivity;

public interface LoginPhoneActivityListener {
  void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity);
}
