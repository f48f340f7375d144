/*
 * Declares the single call through which a LoginActivity is handed over for injection.
 */
package app.ui.login;

import com.open.pxt.page.login.LoginActivity;

public interface LoginActivityListener {
  void injectLoginActivity(LoginActivity loginActivity);
}
