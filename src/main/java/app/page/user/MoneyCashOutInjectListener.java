/*
 * Runs one-time Hilt injection for the money cash-out activity once its context is available, via
 * its generated component cast to the cash-out entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_MoneyCashOutActivity;
import com.open.pxt.page.user.MoneyCashOutActivity;

public class MoneyCashOutInjectListener implements OnContextAvailableListener {
    public final Hilt_MoneyCashOutActivity activity;

    public MoneyCashOutInjectListener(Hilt_MoneyCashOutActivity hilt_MoneyCashOutActivity) {
        this.activity = hilt_MoneyCashOutActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity-owned flag stops repeated injection on later callbacks.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MoneyCashOutEntryPoint) this.activity.generatedComponent()).inject((MoneyCashOutActivity) this.activity);
        }
    }
}
