/*
 * Kotlin function object used as the initializer for MyFriendActivity's lazy share dialog. Each
 * invoke builds a new ShareQrCodeDialog with null and 1 as arguments, and the shared INSTANCE is
 * handed to the lazy holder.
 */
package com.open.pxt.page.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.widget.ShareQrCodeDialog;

public final class ShareDialogFactory extends Lambda<ShareQrCodeDialog> implements Function0<ShareQrCodeDialog> {
    public static final ShareDialogFactory INSTANCE = new ShareDialogFactory();

    public ShareDialogFactory() {
        super(0);
    }

    @Override
    public final ShareQrCodeDialog invoke() {
        return new ShareQrCodeDialog(null, 1);
    }
}
