/*
 * Closes a BooleanResultDialog after publishing the user's answer. Variant 0 posts false and
 * variant 1 posts true to its resultLiveData, and then the dialog is dismissed.
 */
package unnamed;

import app.ui.support.BooleanResultDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmResultDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    /**
     * The owner is cast to BooleanResultDialog on every call, so any other type fails with a
     * ClassCastException.
     */
    public final Object target;

    public ConfirmResultDialogAction(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        // The result is set before dismiss() is called, so the answer is published while the
        // dialog still exists.
        if (selector == 0) {
            ((BooleanResultDialog) this.target).resultLiveData.setValue(Boolean.FALSE);
            ((BooleanResultDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Any selector other than 0 or 1 ends here, and throwing null raises a
            // NullPointerException.
            throw null;
        } else {
            ((BooleanResultDialog) this.target).resultLiveData.setValue(Boolean.TRUE);
            ((BooleanResultDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
