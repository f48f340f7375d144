package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.Hilt_JigsawActivity;
import com.open.pxt.page.jigsaw.JigsawActivity;

/**
 * Injects the jigsaw activity once, when its context becomes available.
 */
public class JigsawHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_JigsawActivity activity;

  public JigsawHiltInjector(Hilt_JigsawActivity paramHilt_JigsawActivity)
  {
    activity = paramHilt_JigsawActivity;
  }
  
  @Override
  public void onContextAvailable(Context paramContext)
  {
    Hilt_JigsawActivity localHilt_JigsawActivity = activity;
    // The flag is set before injecting, so repeated calls never inject twice.
    if (!localHilt_JigsawActivity.injected)
    {
      localHilt_JigsawActivity.injected = true;
      ((JigsawInjector)localHilt_JigsawActivity.generatedComponent()).injectJigsaw((JigsawActivity)localHilt_JigsawActivity);
    }
  }
}
