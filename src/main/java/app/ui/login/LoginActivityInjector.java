/*
 * Runs LoginActivity's dependency injection once, when the activity's context becomes available.
 * The injected flag on the activity makes later calls return early. The activity's generated
 * component is cast to LoginActivityListener and asked to inject the activity.
 */
package app.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.login.Hilt_LoginActivity;
import com.open.pxt.page.login.LoginActivity;

public class LoginActivityInjector implements OnContextAvailableListener {
  public final Hilt_LoginActivity activity;

  public LoginActivityInjector(Hilt_LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((LoginActivityListener) activity.generatedComponent()).injectLoginActivity(((LoginActivity) activity));
  }
}
