/*
 * Runs MoreTaskActivity's dependency injection only once, when its context becomes available. The
 * activity's injected flag is set first, so repeated callbacks return early. The activity's
 * generated component is cast to MoreTaskActivityInjector2, and the activity is passed to it for
 * injection.
 */
package app.page.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.main.Hilt_MoreTaskActivity;
import com.open.pxt.page.main.MoreTaskActivity;

public class MoreTaskActivityInjector implements OnContextAvailableListener {
  public final Hilt_MoreTaskActivity activity;

  public MoreTaskActivityInjector(Hilt_MoreTaskActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (activity.injected) {
      return;
    }
    activity.injected = true;
    ((MoreTaskActivityInjector2) activity.generatedComponent()).injectMoreTaskActivity(((MoreTaskActivity) activity));
  }
}
