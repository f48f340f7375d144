/*
 * Injects the water-clock activity's dependencies when its context becomes available, via its
 * generated component treated as the water-clock entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_WaterClockActivity;
import com.open.pxt.page.user.WaterClockActivity;

public class WaterClockInjectListener implements OnContextAvailableListener {
    public final Hilt_WaterClockActivity activity;

    public WaterClockInjectListener(Hilt_WaterClockActivity hilt_WaterClockActivity) {
        this.activity = hilt_WaterClockActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // A flag on the activity makes later callbacks skip injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((WaterClockEntryPoint) this.activity.generatedComponent()).inject((WaterClockActivity) this.activity);
        }
    }
}
