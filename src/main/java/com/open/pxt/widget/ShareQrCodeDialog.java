package com.open.pxt.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b0.q.c.h;
import b0.q.c.i;

import c0.a.g0_2;
import c0.a.w0;

import com.open.pxt.R;
import com.open.pxt.base.widget.BaseDialogFragment;

import app.lifecycle.state.ExceptionLogger;
import app.core.base.util.LongClickListener;
import app.ui.support.QrCodeSaveTask;
import app.main.core.support.ShareTask;

import d.l.a.a.u1.f;
import d.r.a.v.a;

import java.util.HashMap;
import java.util.Objects;

import y.r.p;

public final class ShareQrCodeDialog extends BaseDialogFragment {
    public HashMap viewCache;
    public String qrCodeContent;

    public ShareQrCodeDialog(String qrCodeUrl, int defaults) {
        super(R.layout.dialog_share_qr_code);
        int defaultMask = defaults & 1;
        this.qrCodeContent = null;
    }

    public ShareQrCodeDialog() {
        this(null, 1);
    }

    // Starts the share job for the given share target type.
    public static final w0 launchShare(ShareQrCodeDialog dialog, int type) {
        Objects.requireNonNull(dialog);
        return a.e0(p.a(dialog), g0_2.b_3.plus(ExceptionLogger.HANDLER), null, new ShareTask(dialog, type, null), 2, null);
    }

    @Override
    public void initView(View view) {
        h.e(view, "view");
        ImageView imageView = (ImageView) findCachedView(R.id.ivQrcode);
        h.d(imageView, "ivQrcode");
        imageView.setOnLongClickListener(new LongClickListener(ShareQrCodeDialog.this.new SaveQrCodeAction()));
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.llWx);
        LinearLayout linearLayout2 = linearLayout;
        h.d(linearLayout2, "");
        f.u0(linearLayout2, null, new ShareAction(0, this), 1);
        LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.llQq);
        LinearLayout linearLayout4 = linearLayout3;
        h.d(linearLayout4, "");
        f.u0(linearLayout4, null, new ShareAction(1, this), 1);
        LinearLayout linearLayout5 = (LinearLayout) findCachedView(R.id.llWxMoments);
        h.d(linearLayout5, "llWxMoments");
        f.u0(linearLayout5, null, new ShareAction(2, this), 1);
    }

    private final class SaveQrCodeAction extends i implements b0.q.b.a<Boolean> {
        @Override
        public Boolean a() {
            ShareQrCodeDialog dialog = ShareQrCodeDialog.this;
            int type = defaultType;
            Objects.requireNonNull(dialog);
            a.e0(p.a(dialog), g0_2.b_3.plus(ExceptionLogger.HANDLER), null, new QrCodeSaveTask(dialog, null), 2, null);
            return Boolean.TRUE;
        }

        SaveQrCodeAction() {
            super(0);
        }
    }

    // Looks up a view of the dialog by id and caches it until the view is destroyed.
    public View findCachedView(int i2) {
        HashMap hashMap;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        hashMap = this.viewCache;
        View view = (View) hashMap.get(i2);
        if (view == null) {
            View view2 = this.E;
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            hashMap.put(i2, view);
            if (view == null) {
                return null;
            }
        }
        return view;
    }

    @Override
    public void U() {
        super.U();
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

    public final void setQrCodeContent(String str) {
        this.qrCodeContent = str;
        if (!E()) {
            return;
        }
        ImageView imageView = (ImageView) findCachedView(R.id.ivQrcode);
        if (imageView != null) {
            f.p0(imageView, str, 0, 0, 6);
        }
    }

    public static final int defaultType = 0;
}
