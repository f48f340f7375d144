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
 * settings screen, and variant 1 cleans the fragment up.
 */
public final class PermissionSettingsDialogHandler extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public PermissionSettingsDialogHandler(int selector, Object owner) {
        super(1);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke(DialogInterface dialogInterface) {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            Intrinsics.checkParameterIsNotNull(dialogInterface, "it");
            PermissionCheckerFragment fragment = (PermissionCheckerFragment) this.target;
            // The settings intent is only sent while the fragment is attached, and otherwise the click does
            // nothing.
            if (fragment.getHost() != null) {
                // open this app's system settings page
                Activity activity = fragment.getActivity();
                // 199 is the request code the fragment's onActivityResult waits for.
                fragment.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null)),
                        199);
            }
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            throw null;
        } else {
            // The DialogInterface is only null-checked.
            Intrinsics.checkParameterIsNotNull(dialogInterface, "it");
            ((PermissionCheckerFragment) this.target).clean();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
