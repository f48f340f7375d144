package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.Hilt_ParentAccompanyActivity;
import com.open.pxt.page.jigsaw.ParentAccompanyActivity;

/**
 * Injects the parent accompany activity once, when its context becomes available.
 */
public class ParentAccompanyHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_ParentAccompanyActivity activity;

  public ParentAccompanyHiltInjector(Hilt_ParentAccompanyActivity paramHilt_ParentAccompanyActivity)
  {
    activity = paramHilt_ParentAccompanyActivity;
  }
  
  @Override
  public void onContextAvailable(Context paramContext)
  {
    Hilt_ParentAccompanyActivity localHilt_ParentAccompanyActivity = activity;
    // The flag is set before injecting, so repeated calls never inject the activity twice.
    if (!localHilt_ParentAccompanyActivity.injected)
    {
      localHilt_ParentAccompanyActivity.injected = true;
      ((ParentAccompanyInjector)localHilt_ParentAccompanyActivity.generatedComponent()).injectParentAccompany((ParentAccompanyActivity)localHilt_ParentAccompanyActivity);
    }
  }
}
