/*
 * Runs a share from ShareQrCodeDialog by index: 0 (the llWx item) calls launchShare with type 51,
 * 1 (llQq) with 49 and 2 (llWxMoments) with 52, as bound in ShareQrCodeDialog.initView.
 */
package com.open.pxt.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;

    public final Object dialog;


    public ShareAction(int index, Object dialog) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int action = this.index;
        if (action == 0) {
            ShareQrCodeDialog.launchShare((ShareQrCodeDialog) this.dialog, 51);
            return unit;
        } else if (action == 1) {
            ShareQrCodeDialog.launchShare((ShareQrCodeDialog) this.dialog, 49);
            return unit;
        } else if (action == 2) {
            ShareQrCodeDialog.launchShare((ShareQrCodeDialog) this.dialog, 52);
            return unit;
        } else {
            // Any other index throws a NullPointerException.
            throw null;
        }
    }
}
