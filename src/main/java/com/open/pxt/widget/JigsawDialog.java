/*
 * Shows a reward dialog with a site image, a tip and a reward button, filled from fields set
 * before display and from the ad data held in AppState. initView binds ClickAction 0 to the reward
 * button and ClickAction 1 to the close button; initData fills the views and observes AppState's
 * ad LiveData with an AdObserver tied to this dialog. Views come through findCachedView, whose map
 * is emptied in onDestroyView so a recreated view is looked up again.
 */
package com.open.pxt.widget;

import app.component.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.main.core.support.AdObserver;

import app.ext.AppExtKt;

import java.util.HashMap;
import java.util.Iterator;

public final class JigsawDialog extends Hilt_JigsawDialog {

    public AdHelper mAdHelper;
    public String tipText;
    public String buttonText;
    public HashMap viewCache;
    /**
     * Called by ClickAction only when the "get_up_ad" config has a non-empty codeId; the
     * constructor rejects null.
     */
    public final Function0<Unit> onClick;
    /**
     * Starts as "" so initData skips the image load unless a site URL is set.
     */
    public String jigsawSite;

    public JigsawDialog(Function0<Unit> onClick) {
        super(R.layout.dialog_get_jigsaw);
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onClick = onClick;
        this.jigsawSite = "";
    }


    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Button button = (MaterialButton) findCachedView(ViewIds.btGetReward);
        // Throws if the view is not found, so initView must run after the layout has been
        // inflated.
        Intrinsics.checkNotNullExpressionValue(button, "btGetReward");
        AppExtKt.setOnClick(button, null, new ClickAction(0, this));
        ImageView imageView = (ImageView) findCachedView(ViewIds.btClose);
        Intrinsics.checkNotNullExpressionValue(imageView, "btClose");
        AppExtKt.setOnClick(imageView, null, new ClickAction(1, this));
    }



    @Override
    public void initData() {
        CharSequence siteUrl = (CharSequence) this.jigsawSite;
        // Each optional value is applied only when it is non-null and non-empty; otherwise the
        // layout's own content stays.
        if (siteUrl == null || siteUrl.length() == 0) {
        } else {
            ImageView imageView = (ImageView) findCachedView(ViewIds.ivJigsawSite);
            Intrinsics.checkNotNullExpressionValue(imageView, "");
            AppExtKt.loadImage(imageView, jigsawSite);
        }
        CharSequence tip = (CharSequence) this.tipText;
        if (tip == null || tip.length() == 0) {
        } else {
            TextView textView = (TextView) findCachedView(ViewIds.tvTip);
            Intrinsics.checkNotNullExpressionValue(textView, "");
            textView.setText(tipText);
        }
        CharSequence label = (CharSequence) this.buttonText;
        if (label == null || label.length() == 0) {
        } else {
            Button button = (MaterialButton) findCachedView(ViewIds.btGetReward);
            Intrinsics.checkNotNullExpressionValue(button, "btGetReward");
            button.setText(buttonText);
        }
        MaterialButton materialButton = (MaterialButton) findCachedView(ViewIds.btGetReward);
        Intrinsics.checkNotNullExpressionValue(materialButton, "btGetReward");
        AppState appState = AppState.INSTANCE;
        AdEntity adEntity = (AdEntity) AppState.getAdLiveData().getValue();
        // Looks up the ad configuration for the "get_up_ad" position.
        AdConfigEntity adConfig = null;
        Iterable adConfigs;
        // Same lookup as ClickAction.invoke, so the label and the click behaviour agree for the
        // same ad data.
        if (adEntity != null && (adConfigs = adEntity.getAdConfigs()) != null) {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "get_up_ad")) {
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
        CharSequence rewardLabel = "";
        // A missing or empty codeId gives an empty label; any non-empty one, such as "123", gives
        // the fixed reward text.
        if (codeId == null || codeId.length() == 0) {
            rewardLabel = (CharSequence) "";
        } else {
            rewardLabel = "观看视频再得一块碎片";
        }
        materialButton.setText(rewardLabel);
        AppState appState2 = AppState.INSTANCE;
        // The observer is bound to this fragment's lifecycle, so LiveData stops delivering to it
        // once the dialog is destroyed.
        AppState.getAdLiveData().observe(this, new AdObserver<>(this));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Delegates to findCachedView and returns the same result.
     */
    public View _$_findCachedViewById(int viewId) {
        return findCachedView(viewId);
    }

    // Looks up a view of the dialog by id and caches it until the view is destroyed.
    public View findCachedView(int viewId) {
        HashMap hashMap;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        hashMap = this.viewCache;
        View view = (View) hashMap.get(viewId);
        // A miss is stored too, but as null, so the next call searches the view tree again; while
        // getView() is null nothing is cached and null is returned.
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
        // Clearing drops references to the destroyed view hierarchy, so a later findCachedView
        // reads the new one.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
