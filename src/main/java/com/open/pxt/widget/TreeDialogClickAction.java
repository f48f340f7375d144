/*
 * Click callback for TreeDialog buttons. Type 0 dismisses the dialog. Type 1 hides the confirm
 * button, runs the dialog's onConfirmAction if set, then dismisses. owner must be a TreeDialog.
 */
package com.open.pxt.widget;

import android.view.View;

import app.component.ViewIds;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TreeDialogClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int clickType;
    public final Object owner;

    public TreeDialogClickAction(int clickType,Object owner) {
        super(0);
        this.clickType = clickType;
        this.owner = owner;
    }
    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (clickType) {
            case 0:
                ((TreeDialog)owner).dismiss();
                return unit;
            case 1:
                MaterialButton btDouble = (MaterialButton) ((TreeDialog)owner).findCachedView(ViewIds.btDouble);
                Intrinsics.checkNotNullExpressionValue(btDouble, "btDouble");
                // INVISIBLE keeps the layout space until the dismiss.
                btDouble.setVisibility(View.INVISIBLE);
                Function0 onConfirmAction = ((TreeDialog)owner).onConfirmAction;
                if (onConfirmAction != null) {
                    // Runs before dismiss, while the dialog is still shown.
                    Unit unit2 = (Unit)onConfirmAction.invoke();
                }
                ((TreeDialog)owner).dismiss();
                return unit;
        }
        // Any other clickType throws a NullPointerException.
        throw null;
    }
}
