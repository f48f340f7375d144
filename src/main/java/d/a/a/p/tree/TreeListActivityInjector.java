/*
 * Injects the tree list activity when its context becomes available: the activity's generated
 * component is cast to TreeListReadyCallback and given the activity. The injected flag is set
 * before that call, so later context-available events skip injection, and it runs at most once per
 * activity.
 */
package d.a.a.p.tree;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.tree.Hilt_TreeListActivity;
import com.open.pxt.page.tree.TreeListActivity;

/** Injects the tree list activity once its context is available. */
public class TreeListActivityInjector implements OnContextAvailableListener {
    public final Hilt_TreeListActivity activity;

    public TreeListActivityInjector(Hilt_TreeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_TreeListActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((TreeListReadyCallback) activity.generatedComponent())
                    .onTreeListReady((TreeListActivity) activity);
        }
    }
}
