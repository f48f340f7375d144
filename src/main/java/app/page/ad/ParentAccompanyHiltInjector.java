/*
 * Context-available listener for the parent-accompany activity's Hilt base class. It casts the
 * generated component to ParentAccompanyInjector and passes it the activity, guarded by the
 * activity's injected flag.
 */
package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.Hilt_ParentAccompanyActivity;
import com.open.pxt.page.jigsaw.ParentAccompanyActivity;

public class ParentAccompanyHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_ParentAccompanyActivity activity;

  public ParentAccompanyHiltInjector(Hilt_ParentAccompanyActivity hiltActivity)
  {
    activity = hiltActivity;
  }
  
  @Override
  public void onContextAvailable(Context availableContext)
  {
    Hilt_ParentAccompanyActivity target = activity;
    // The flag is set before the call, so repeated context callbacks reach injectParentAccompany
    // at most once per activity instance.
    if (!target.injected)
    {
      target.injected = true;
      ((ParentAccompanyInjector)target.generatedComponent()).injectParentAccompany((ParentAccompanyActivity)target);
    }
  }
}
