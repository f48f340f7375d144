/*
 * Runs LoginPhoneActivity's dependency injection once, when the activity's context becomes
 * available. The activity's injected flag is set first, so repeated callbacks return without
 * injecting again. The activity's generated component is cast to LoginPhoneActivityListener and
 * asked to inject the activity.
 */
package app.ui.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.login.Hilt_LoginPhoneActivity;
import com.open.pxt.page.login.LoginPhoneActivity;

public class LoginPhoneActivityInjector implements OnContextAvailableListener {
  public final Hilt_LoginPhoneActivity activity;

  public LoginPhoneActivityInjector(Hilt_LoginPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((LoginPhoneActivityListener) activity.generatedComponent()).injectLoginPhoneActivity(((LoginPhoneActivity) activity));
  }
}
