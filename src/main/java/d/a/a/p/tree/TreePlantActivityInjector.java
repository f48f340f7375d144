/*
 * Injects the tree plant activity when its context becomes available by casting its generated
 * component to TreePlantReadyCallback and passing the activity. Setting injected before that call
 * means repeated context-available events inject only once per activity.
 */
package d.a.a.p.tree;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.tree.Hilt_TreePlantActivity;
import com.open.pxt.page.tree.TreePlantActivity;

/** Injects the tree plant activity once its context is available. */
public class TreePlantActivityInjector implements OnContextAvailableListener {
    public final Hilt_TreePlantActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        Hilt_TreePlantActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((TreePlantReadyCallback) activity.generatedComponent()).onTreePlantReady((TreePlantActivity) activity);
        }
    }

    public TreePlantActivityInjector(Hilt_TreePlantActivity activity) {
        this.activity = activity;
    }
}
