/*
 * Runs MainActivity's dependency injection once, when the activity's context becomes available.
 * The activity's injected flag is set before injecting, so later callbacks return at once. The
 * activity's generated component is cast to MainActivityListener, and the activity is passed to it
 * for injection.
 */
package app.page.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.main.Hilt_MainActivity;
import com.open.pxt.page.main.MainActivity;

public class MainActivityInjector implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public MainActivityInjector(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((MainActivityListener) activity.generatedComponent()).injectMainActivity(((MainActivity) activity));
  }
}
