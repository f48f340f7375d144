/*
 * Updates the bind-collection page when a list of picked image paths arrives. The add button and
 * the QR image view are shown or hidden depending on whether the list has entries. For a non-empty
 * list, the first path is stored on the activity and loaded into the QR view.
 */
package app.page.user;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;

import com.open.pxt.page.user.BindCollectionInfoActivity;
import com.open.pxt.widget.SquareImageView;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class QrCodeListBinder extends Lambda<Unit> implements Function1<List<? extends String>, Unit> {
    public final BindCollectionInfoActivity owner;

    public QrCodeListBinder(BindCollectionInfoActivity bindCollectionOwner) {
        super(1);
        this.owner = bindCollectionOwner;
    }

    @Override
    public Unit invoke(List<? extends String> list) {
        BindCollectionInfoActivity bindCollectionInfoActivity = this.owner;
        View addView = (ImageView) bindCollectionInfoActivity.findCachedView(ViewIds.ivAdd);
        Intrinsics.checkNotNullExpressionValue(addView, "ivAdd");
        // The add button is shown only while no QR code has been picked
        addView.setVisibility((list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
        BindCollectionInfoActivity qrOwner = this.owner;
        int qrCodeId = ViewIds.ivQrcode;
        View qrCodeView = (SquareImageView) qrOwner.findCachedView(qrCodeId);
        Intrinsics.checkNotNullExpressionValue(qrCodeView, "ivQrcode");
        // The QR image uses the opposite test to the add button, since "^ true" negates the empty
        // check, so exactly one of the two is visible.
        qrCodeView.setVisibility((list == null || list.isEmpty()) ^ true ? View.VISIBLE : View.GONE);
        // A null or empty list leaves qrCodePath and the loaded image unchanged.
        if (!(list == null || list.isEmpty())) {
            // Only the first path is used, and any further entries are ignored.
            this.owner.qrCodePath = list.get(0);
            SquareImageView qrCodeImage = (SquareImageView) this.owner.findCachedView(qrCodeId);
            Intrinsics.checkNotNullExpressionValue(qrCodeImage, "ivQrcode");
            AppExtKt.loadImage(qrCodeImage, this.owner.qrCodePath);
        }
        return Unit.INSTANCE;
    }
}
