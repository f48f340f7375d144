package unnamed;

import app.ui.support.BooleanResultDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Button actions for a boolean result dialog. Variant 0 publishes false and variant 1 publishes
 * true, and each then dismisses.
 */
public final class ConfirmResultDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public ConfirmResultDialogAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int i = this.variant;
        // The value is set before dismiss, so observers receive the result even though the dialog
        // closes right after.
        if (i == 0) {
            ((BooleanResultDialog) this.target).resultLiveData.setValue(Boolean.FALSE);
            ((BooleanResultDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            ((BooleanResultDialog) this.target).resultLiveData.setValue(Boolean.TRUE);
            ((BooleanResultDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
