package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.EarlyClockActivity;
import com.open.pxt.page.jigsaw.Hilt_EarlyClockActivity;

/**
 * Injects the early clock activity once, when its context becomes available.
 */
public class EarlyClockHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_EarlyClockActivity activity;

  public EarlyClockHiltInjector(Hilt_EarlyClockActivity paramHilt_EarlyClockActivity)
  {
    activity = paramHilt_EarlyClockActivity;
  }
  
  @Override
  public void onContextAvailable(Context paramContext)
  {
    Hilt_EarlyClockActivity localHilt_EarlyClockActivity = activity;
    // The flag is set before injecting, so repeated calls never inject twice.
    if (!localHilt_EarlyClockActivity.injected)
    {
      localHilt_EarlyClockActivity.injected = true;
      ((EarlyClockInjector)localHilt_EarlyClockActivity.generatedComponent()).injectEarlyClock((EarlyClockActivity)localHilt_EarlyClockActivity);
    }
  }
}
