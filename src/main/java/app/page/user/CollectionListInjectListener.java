/*
 * Hooks the collection-list activity's context-available event to run its Hilt injection, casting
 * the generated component to the collection-list entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.CollectionListActivity;
import com.open.pxt.page.user.Hilt_CollectionListActivity;

public class CollectionListInjectListener implements OnContextAvailableListener {
    public final Hilt_CollectionListActivity activity;

    public CollectionListInjectListener(Hilt_CollectionListActivity hilt_CollectionListActivity) {
        this.activity = hilt_CollectionListActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Checking and setting the activity's flag keeps repeat callbacks from injecting again.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((CollectionListEntryPoint) this.activity.generatedComponent()).inject((CollectionListActivity) this.activity);
        }
    }
}
