/*
 * Injects the bind-phone activity's dependencies once its context is available, through its
 * generated component cast to the bind-phone entry point.
 */
package app.page.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.open.pxt.page.user.BindPhoneActivity;
import com.open.pxt.page.user.Hilt_BindPhoneActivity;

public class BindPhoneInjectListener implements OnContextAvailableListener {
    public final Hilt_BindPhoneActivity activity;

    public BindPhoneInjectListener(Hilt_BindPhoneActivity hilt_BindPhoneActivity) {
        this.activity = hilt_BindPhoneActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The activity's injected flag stops a second injection on repeated callbacks.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((BindPhoneEntryPoint) this.activity.generatedComponent()).inject((BindPhoneActivity) this.activity);
        }
    }
}
