/*
 * Click callback for TipDialog buttons, chosen by clickType. Type 0 dismisses the dialog. Type 1
 * hides the confirm button, runs the dialog's onCloseAction if the ad container is visible, then
 * dismisses. owner must be a TipDialog or the cast fails.
 */
package com.open.pxt.widget;

import android.view.View;

import app.component.ViewIds;
import androidx.cardview.widget.CardView;


import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TipDialogClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final int clickType;
    public final Object owner;

    public TipDialogClickAction(int clickType,Object owner) {
        // Arity 0 matches Function0.
        super(0);
        this.clickType = clickType;
        this.owner = owner;
    }
    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (clickType) {
            case 0:
                ((TipDialog)owner).dismiss();
                return unit;
            case 1:
                TipDialog dialog = ((TipDialog)owner);
                int defaultClickType = TipDialog.DEFAULT_CLICK_TYPE;
                MaterialButton btDouble = (MaterialButton) dialog.findCachedView(ViewIds.btDouble);
                Intrinsics.checkNotNullExpressionValue(btDouble, "btDouble");
                // INVISIBLE keeps the button's layout space, so the other views do not shift
                // before the dismiss.
                btDouble.setVisibility(View.INVISIBLE);
                CardView adContainer = (CardView) dialog.findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
                // The container is visible only when initData found an ad config with a non-empty
                // codeId.
                boolean adShowing = adContainer.getVisibility() == View.VISIBLE;
                if (adShowing) {
                    Function0 onCloseAction = dialog.onCloseAction;
                    if (onCloseAction != null) {
                        Unit unit2 = (Unit)onCloseAction.invoke();
                    }
                }
                dialog.dismiss();
                return unit;
        }
        // Any clickType other than 0 or 1 ends in a NullPointerException.
        throw null;
    }
}
