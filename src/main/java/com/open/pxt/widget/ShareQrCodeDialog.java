/*
 * Shows a QR code image with three share targets and a long-press save action. The QR content
 * comes from the constructor or from setQrCodeContent and is loaded into ivQrcode; each share item
 * runs a ShareAction that calls launchShare with its own type, and a long press starts a
 * QrCodeSaveTask. Both tasks run as coroutines in the dialog's lifecycleScope on the IO dispatcher
 * with ExceptionLogger added to the context, so they are cancelled when the dialog's lifecycle is
 * destroyed.
 */
package com.open.pxt.widget;

import app.component.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;

import app.lifecycle.state.ExceptionLogger;
import app.core.base.util.LongClickListener;
import app.ui.support.QrCodeSaveTask;
import app.main.core.support.ShareTask;

import app.ext.AppExtKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ShareQrCodeDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public String qrCodeContent;

    public ShareQrCodeDialog(String qrCodeUrl, int defaults) {
        super(R.layout.dialog_share_qr_code);
        int defaultMask = defaults & 1;
        // Default bit 1 stands for a null URL; otherwise the given URL is the QR content.
        this.qrCodeContent = defaultMask != 0 ? null : qrCodeUrl;
    }

    public ShareQrCodeDialog() {
        // Passes defaults = 1, so qrCodeContent starts null until setQrCodeContent supplies a
        // value.
        this(null, 1);
    }

    // Starts the share job for the given share target type.
    public static final Job launchShare(ShareQrCodeDialog dialog, int type) {
        // Throws a NullPointerException for a null dialog before any coroutine is launched.
        Objects.requireNonNull(dialog);
        // CoroutineStart.DEFAULT schedules ShareTask at once; the returned Job can cancel it
        // early, and lifecycleScope cancels it when the dialog is destroyed.
        return BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), Dispatchers.getIO().plus(ExceptionLogger.INSTANCE), CoroutineStart.DEFAULT, new ShareTask(dialog, type));
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) findCachedView(ViewIds.ivQrcode);
        Intrinsics.checkNotNullExpressionValue(imageView, "ivQrcode");
        imageView.setOnLongClickListener(new LongClickListener(ShareQrCodeDialog.this.new SaveQrCodeAction()));
        // Loads the content stored at this point; values set later reach the image through
        // setQrCodeContent.
        AppExtKt.loadImage(imageView, this.qrCodeContent);
        LinearLayout wxItem = (LinearLayout) findCachedView(ViewIds.llWx);
        Intrinsics.checkNotNullExpressionValue(wxItem, "");
        AppExtKt.setOnClick(wxItem, null, new ShareAction(0, this));
        LinearLayout qqItem = (LinearLayout) findCachedView(ViewIds.llQq);
        Intrinsics.checkNotNullExpressionValue(qqItem, "");
        AppExtKt.setOnClick(qqItem, null, new ShareAction(1, this));
        LinearLayout momentsItem = (LinearLayout) findCachedView(ViewIds.llWxMoments);
        Intrinsics.checkNotNullExpressionValue(momentsItem, "llWxMoments");
        AppExtKt.setOnClick(momentsItem, null, new ShareAction(2, this));
    }

    /**
     * Long-press handler for the QR image: starts a QrCodeSaveTask for this dialog on the same
     * scope and dispatcher as launchShare and always returns TRUE.
     */
    private final class SaveQrCodeAction extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
        @Override
        public Boolean invoke() {
            ShareQrCodeDialog dialog = ShareQrCodeDialog.this;
            int type = defaultType;
            Objects.requireNonNull(dialog);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog), Dispatchers.getIO().plus(ExceptionLogger.INSTANCE), CoroutineStart.DEFAULT, new QrCodeSaveTask(dialog));
            return Boolean.TRUE;
        }

        SaveQrCodeAction() {
            super(0);
        }
    }

    // Looks up a view of the dialog by id and caches it until the view is destroyed.
    public View findCachedView(int viewId) {
        HashMap hashMap;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        hashMap = this.viewCache;
        View view = (View) hashMap.get(viewId);
        // A null lookup result is stored but still counts as a miss, so later calls search again;
        // with no root view nothing is cached.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            hashMap.put(viewId, view);
            if (view == null) {
                return null;
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing drops the old hierarchy's views so lookups after the view is recreated start
        // fresh.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void setQrCodeContent(String content) {
        this.qrCodeContent = content;
        // Before the dialog is added the value is only stored, and initView loads it when the view
        // is built; once added, the image is reloaded at once if ivQrcode is found.
        if (!isAdded()) {
            return;
        }
        ImageView imageView = (ImageView) findCachedView(ViewIds.ivQrcode);
        if (imageView != null) {
            AppExtKt.loadImage(imageView, content);
        }
    }

    public static final int defaultType = 0;
}
