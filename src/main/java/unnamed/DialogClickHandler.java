package unnamed;

import android.content.DialogInterface;

import com.livinglifetechway.quickpermissions_kotlin.util.PermissionCheckerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Rationale-dialog button handler for a PermissionCheckerFragment. Variant 0 asks for the
 * permissions again, and variant 1 cleans the fragment up.
 */
public final class DialogClickHandler extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public DialogClickHandler(int selector, Object owner) {
        super(1);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke(DialogInterface dialog) {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            // The DialogInterface is only checked for null and is not used afterwards.
            Intrinsics.checkParameterIsNotNull(dialog, "it");
            ((PermissionCheckerFragment) this.target).requestPermissionsFromUser();
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull(dialog, "it");
            ((PermissionCheckerFragment) this.target).clean();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
