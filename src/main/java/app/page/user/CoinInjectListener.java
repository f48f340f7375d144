/*
 * Runs Hilt injection on the coin activity when its context arrives, using the generated component
 * as the coin entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.CoinActivity;
import com.open.pxt.page.user.Hilt_CoinActivity;

public class CoinInjectListener implements OnContextAvailableListener {
    public final Hilt_CoinActivity activity;

    public CoinInjectListener(Hilt_CoinActivity hilt_CoinActivity) {
        this.activity = hilt_CoinActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Through this listener, injection runs at most once per activity instance.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((CoinEntryPoint) this.activity.generatedComponent()).inject((CoinActivity) this.activity);
        }
    }
}
