/*
 * Context-available listener for the jigsaw activity's Hilt base class. It casts the generated
 * component to JigsawInjector and passes it the activity, guarded by the injected flag.
 */
package app.page.ad;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.jigsaw.Hilt_JigsawActivity;
import com.open.pxt.page.jigsaw.JigsawActivity;

public class JigsawHiltInjector
  implements OnContextAvailableListener
{
  public final Hilt_JigsawActivity activity;

  public JigsawHiltInjector(Hilt_JigsawActivity hiltActivity)
  {
    activity = hiltActivity;
  }
  
  @Override
  public void onContextAvailable(Context availableContext)
  {
    Hilt_JigsawActivity target = activity;
    // The flag is set before the call, so repeated context callbacks reach injectJigsaw at most
    // once per activity instance.
    if (!target.injected)
    {
      target.injected = true;
      ((JigsawInjector)target.generatedComponent()).injectJigsaw((JigsawActivity)target);
    }
  }
}
