/*
 * Button action for a ConfirmDialog. Variant 0 only dismisses the dialog, and variant 1 first runs
 * the dialog's optional callback and then dismisses it.
 */
package unnamed;

import app.ui.support.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public DismissDialogAction(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            ((ConfirmDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Selectors other than 0 and 1 throw a NullPointerException through throw null.
            throw null;
        } else {
            // The callback may be null, and then confirming just closes the dialog.
            Function0<Unit> callback = ((ConfirmDialog) this.target).callback;
            if (callback != null) {
                // The callback runs before dismiss(), so if it throws, the dialog is not
                // dismissed.
                callback.invoke();
            }
            ((ConfirmDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
