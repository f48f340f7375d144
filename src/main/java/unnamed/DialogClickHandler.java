package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button handler that forwards to the outer object of the RationaleDialogListener target.
 * Variant 0 calls D0() and variant 1 calls B0().
 */
public final class DialogClickHandler extends Lambda implements Function1<DialogInterface, Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(DialogInterface obj) {
        Unit result;
        int i = this.variant;
        if (i == 0) {
            // The DialogInterface is only checked for null and is not used afterwards.
            Intrinsics.checkParameterIsNotNull((DialogInterface) obj, "it");
            ((RationaleDialogListener) this.target).this$0.D0();
            result = Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull((DialogInterface) obj, "it");
            ((RationaleDialogListener) this.target).this$0.B0();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
