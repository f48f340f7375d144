package app.setting.action;

import android.content.DialogInterface;

import app.vm.coroutines.LogOutContinuation;
import app.core.ext.AppExtKt;

import com.open.pxt.vm.SettingVm;

/**
 * Confirm button of the settings dialog; the button pressed and dialog are ignored.
 */
public final class SettingConfirmClickListener implements DialogInterface.OnClickListener {
    public final SettingHost host;

    public SettingConfirmClickListener(SettingHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingVm appVm = (SettingVm) this.host.owner.getViewModel();
        // Starts the log-out request through the view model, tracked by its help state.
        AppExtKt.launchRequest(appVm, appVm.getHelpState(), new LogOutContinuation(appVm, null), null, null, null, 28);
    }
}
