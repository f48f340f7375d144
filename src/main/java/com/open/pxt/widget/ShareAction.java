package com.open.pxt.widget;

import b0.k;
import b0.q.b.a;
import b0.q.c.i;

public final class ShareAction extends i implements a<k> {
    public final int index;

    public final Object dialog;


    public ShareAction(int index, Object dialog) {
        super(0);
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final k a() {
        k unit = k.a;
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
            throw null;
        }
    }
}
