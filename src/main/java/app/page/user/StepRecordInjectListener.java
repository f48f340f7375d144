/*
 * Hooks the step-record activity's context-available event to run its Hilt injection, through the
 * generated component cast to the step-record entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.Hilt_StepRecordActivity;
import com.open.pxt.page.user.StepRecordActivity;

public class StepRecordInjectListener implements OnContextAvailableListener {
    public final Hilt_StepRecordActivity activity;

    public StepRecordInjectListener(Hilt_StepRecordActivity hilt_StepRecordActivity) {
        this.activity = hilt_StepRecordActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // With the flag on the activity, only the first callback injects.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((StepRecordEntryPoint) this.activity.generatedComponent()).inject((StepRecordActivity) this.activity);
        }
    }
}
