/*
 * Performs Hilt field injection for the bind-collection activity when its context first becomes
 * available. It casts the activity's generated component to the matching entry point and passes
 * the activity in.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.BindCollectionInfoActivity;
import com.open.pxt.page.user.Hilt_BindCollectionInfoActivity;

public class BindCollectionInjectListener implements OnContextAvailableListener {
    public final Hilt_BindCollectionInfoActivity activity;

    public BindCollectionInjectListener(Hilt_BindCollectionInfoActivity hilt_BindCollectionInfoActivity) {
        this.activity = hilt_BindCollectionInfoActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag lives on the activity, so later context callbacks skip injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((BindCollectionEntryPoint) this.activity.generatedComponent()).inject((BindCollectionInfoActivity) this.activity);
        }
    }
}
