/*
 * Runs one-time Hilt injection for the cash-out history activity as soon as its context is
 * available, by casting its generated component to the history entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_MoneyCashOutHistoryActivity;
import com.open.pxt.page.user.MoneyCashOutHistoryActivity;

public class MoneyCashOutHistoryInjectListener implements OnContextAvailableListener {
    public final Hilt_MoneyCashOutHistoryActivity activity;

    public MoneyCashOutHistoryInjectListener(Hilt_MoneyCashOutHistoryActivity hilt_MoneyCashOutHistoryActivity) {
        this.activity = hilt_MoneyCashOutHistoryActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's flag makes sure only the first callback injects.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MoneyCashOutHistoryEntryPoint) this.activity.generatedComponent()).inject((MoneyCashOutHistoryActivity) this.activity);
        }
    }
}
