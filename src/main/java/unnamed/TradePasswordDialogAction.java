/*
 * Button actions for a TradePasswordDialog. Variant 0 dismisses the dialog and variant 1 submits
 * it. Submitting needs a non-empty password, and without one the dialog stays open and a toast
 * asks for the trade password.
 */
package unnamed;

import android.content.Context;

import com.open.pxt.R;

import app.ext.AppExtKt;
import app.ui.support.TradePasswordDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TradePasswordDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which of the merged lambda bodies invoke() runs
    public final int variant;
    public final Object target;

    public TradePasswordDialogAction(int selector, Object owner) {
        super(0);
        this.variant = selector;
        this.target = owner;
    }

    @Override
    public final Unit invoke() {
        Unit result;
        int selector = this.variant;
        if (selector == 0) {
            ((TradePasswordDialog) this.target).dismiss();
            result = Unit.INSTANCE;
        } else if (selector != 1) {
            // Any selector other than 0 or 1 throws a NullPointerException.
            throw null;
        } else {
            String password = ((TradePasswordDialog) this.target).getPassword();
            // hasPassword is false for both null and "". So an empty entry shows the toast, while
            // "123456" runs onSubmit and closes the dialog.
            boolean hasPassword = true;
            if (password == null || password.length() == 0) {
                hasPassword = false;
            }
            TradePasswordDialog tradePasswordDialog = (TradePasswordDialog) this.target;
            if (!hasPassword) {
                Context context = tradePasswordDialog.getContext();
                // This throws if the dialog has no context, rather than passing null on to toast.
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppExtKt.toast(context, ((TradePasswordDialog) this.target).getContext().getString(R.string.input_trade_password));
            } else {
                // onSubmit runs before dismiss(), so if it throws, the dialog is not dismissed.
                tradePasswordDialog.onSubmit.invoke();
                ((TradePasswordDialog) this.target).dismiss();
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
