/*
 * Injects AgreementActivity's members when the activity's context becomes available, through the
 * generated component cast to AgreementActivityInjector. Because the injected flag is set first,
 * any later callback on the same activity skips injection.
 */
package app.setting.action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.open.pxt.page.setting.AgreementActivity;
import com.open.pxt.page.setting.Hilt_AgreementActivity;

public class AgreementActivityMembersInjector implements OnContextAvailableListener {
    public final Hilt_AgreementActivity activity;

    public AgreementActivityMembersInjector(Hilt_AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((AgreementActivityInjector) this.activity.generatedComponent()).injectAgreementActivity((AgreementActivity) this.activity);
        }

    }
}
