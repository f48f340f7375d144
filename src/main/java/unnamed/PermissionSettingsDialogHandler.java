package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Settings-dialog button handler for a PermissionCheckerFragment. Variant 0 opens the app details
 * settings screen, and variant 1 calls B0() on the fragment.
 */
public final class PermissionSettingsDialogHandler extends Lambda implements Function1<DialogInterface, Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public PermissionSettingsDialogHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(DialogInterface obj) {
        Unit result;
        int i = this.variant;
        if (i == 0) {
            Intrinsics.checkParameterIsNotNull((DialogInterface) obj, "it");
            PermissionCheckerFragment fragment = ((SettingsDialogListener) this.target).this$0;
            // The settings intent is only sent when U is non-null, and otherwise the click does
            // nothing.
            if (fragment.U != null) {
                // open this app's system settings page
                Activity activity = fragment.l();
                // The intent is passed to z0 together with the value 199.
                fragment.z0(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null)),
                        199);
            }
            result = Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            // The DialogInterface is only null-checked.
            Intrinsics.checkParameterIsNotNull((DialogInterface) obj, "it");
            ((SettingsDialogListener) this.target).this$0.B0();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
