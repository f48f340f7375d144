/*
 * Context-available listener for the early-clock activity's Hilt base class. It casts the
 * generated component to EarlyClockInjector and passes it the activity, guarded by the activity's
 * injected flag.
 */
package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.EarlyClockActivity;
import com.open.pxt.page.jigsaw.Hilt_EarlyClockActivity;

public class EarlyClockHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_EarlyClockActivity activity;

  public EarlyClockHiltInjector(Hilt_EarlyClockActivity hiltActivity)
  {
    activity = hiltActivity;
  }
  
  @Override
  public void onContextAvailable(Context availableContext)
  {
    Hilt_EarlyClockActivity target = activity;
    // The flag is set before the call, so repeated context callbacks reach injectEarlyClock at
    // most once per activity instance.
    if (!target.injected)
    {
      target.injected = true;
      ((EarlyClockInjector)target.generatedComponent()).injectEarlyClock((EarlyClockActivity)target);
    }
  }
}
