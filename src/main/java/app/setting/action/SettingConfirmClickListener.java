/*
 * Responds to a dialog button in SettingActivity by launching a logout call on the activity's
 * SettingVm. The dialog and the button index are ignored, and the launch is tied to the view
 * model's help state.
 */
package app.setting.action;

import android.content.DialogInterface;

import app.vm.coroutines.LogOutCall;
import app.viewmodel.ViewModelLauncherKt;

import com.open.pxt.page.setting.SettingActivity;
import com.open.pxt.vm.SettingVm;

public final class SettingConfirmClickListener implements DialogInterface.OnClickListener {
    public final SettingActivity host;

    public SettingConfirmClickListener(SettingActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingVm settingVm = this.host.getViewModel();
        ViewModelLauncherKt.launch(settingVm, settingVm.getHelpState(), new LogOutCall(settingVm), null, null);
    }
}
