package com.open.pxt.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import b0.k;
import b0.q.b.a;
import b0.q.c.h;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.main.core.support.AdObserver;

import d.l.a.a.u1.f;

import java.util.HashMap;
import java.util.Iterator;

public final class JigsawDialog extends Hilt_JigsawDialog {

    public AdHelper mAdHelper;
    public String tipText;
    public String buttonText;
    public HashMap viewCache;
    public final a<k> onClick;
    public String jigsawSite;

    public JigsawDialog(a<k> onClick) {
        super(R.layout.dialog_get_jigsaw);
        h.e(onClick, "onClick");
        this.onClick = onClick;
        this.jigsawSite = "";
    }


    @Override
    public void initView(View view) {
        h.e(view, "view");
        Button button = (MaterialButton) findCachedView(R.id.btGetReward);
        h.d(button, "btGetReward");
        f.u0(button, null, new ClickAction(0, this), 1);
        ImageView imageView = (ImageView) findCachedView(R.id.btClose);
        h.d(imageView, "btClose");
        f.u0(imageView, null, new ClickAction(1, this), 1);
    }



    @Override
    public void initData() {
        CharSequence charSequence = (CharSequence) this.jigsawSite;
        if (charSequence == null || charSequence.length() == 0) {
        } else {
            ImageView imageView = (ImageView) findCachedView(R.id.ivJigsawSite);
            h.d(imageView, "");
            f.p0(imageView, jigsawSite, 0, 0, 6);
        }
        CharSequence charSequence2 = (CharSequence) this.tipText;
        if (charSequence2 == null || charSequence2.length() == 0) {
        } else {
            TextView textView = (TextView) findCachedView(R.id.tvTip);
            h.d(textView, "");
            textView.setText(tipText);
        }
        CharSequence charSequence3 = (CharSequence) this.buttonText;
        if (charSequence3 == null || charSequence3.length() == 0) {
        } else {
            Button button = (MaterialButton) findCachedView(R.id.btGetReward);
            h.d(button, "btGetReward");
            button.setText(buttonText);
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(R.id.btGetReward);
        h.d(materialButton, "btGetReward");
        AppState appState = AppState.INSTANCE;
        AdEntity adEntity = (AdEntity) AppState.getAdLiveData().d();
        // Looks up the ad configuration for the "get_up_ad" position.
        AdConfigEntity adConfig = null;
        Iterable adConfigs;
        if (adEntity != null && (adConfigs = adEntity.getAdConfigs()) != null) {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (h.a(((AdConfigEntity) next).getPosition(), "get_up_ad")) {
                    adConfig = (AdConfigEntity) next;
                    break;
                }
            }
        }
        String codeId;
        if (adConfig != null) {
            codeId = adConfig.getCodeId();
        } else {
            codeId = null;
        }
        CharSequence codeId2 = "";
        if (codeId == null || codeId.length() == 0) {
            codeId2 = (CharSequence) "";
        } else {
            codeId2 = "观看视频再得一块碎片";
        }
        materialButton.setText(codeId2);
        AppState appState2 = AppState.INSTANCE;
        AppState.getAdLiveData().e(this, new AdObserver<>(this));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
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

}
