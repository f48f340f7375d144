/*
 * Hilt-injected dialog on layout dialog_tree_tip that shows content text and button text above an
 * ad slot. initView fills both texts and binds the close and confirm buttons to
 * TreeDialogClickAction types 0 and 1. initData observes AppState's ad live data and looks for the
 * first config positioned "get_gold_ad". It shows the ad container and has AdHelper load an ad
 * only when that config has a non-empty codeId, and hides the container otherwise. View lookups
 * are cached in viewCache, which is cleared on resume and when the view is destroyed.
 */
package com.open.pxt.widget;

import app.component.ViewIds;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.ext.AppExtKt;

import com.google.android.material.button.MaterialButton;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("InflateParams")
@AndroidEntryPoint
public final class TreeDialog extends Hilt_TreeDialog {

    /**
     * Must be injected before the observer handles an ad, or an uninitialized-property exception
     * is thrown.
     */
    public AdHelper mAdHelper;

    public String contentText;
    public String buttonText;
    /**
     * May be null. The confirm action runs it whether or not an ad is shown.
     */
    public final Function0<Unit> onConfirmAction;

    public TreeDialog() {
        // 7 is 1|2|4, so all three arguments are replaced: no content text, the default button
        // label and no confirm action.
        this(null, null, null, 7);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public TreeDialog(String contentText, String buttonText, Function0<Unit> onConfirmAction, int mask) {
        super(R.layout.dialog_tree_tip);
        // Mask 2 alone keeps the caller's content and action but replaces the button text.
        if ((mask & 1) != 0) {
            contentText = null;
        }
        if ((mask & 2) != 0) {
            buttonText = "立即兑换";
        }
        if ((mask & 4) != 0) {
            onConfirmAction = null;
        }
        this.contentText = contentText;
        this.buttonText = buttonText;
        this.onConfirmAction = onConfirmAction;
    }

    @Override
    public void onResumed() {
        // Cached views are dropped with the view, so lookups go to the current content view again.
        if (viewCache != null) {
            viewCache.clear();
        }
    }


    @Override
    public void initData() {
        AppState appState = AppState.INSTANCE;
        // Tied to this dialog's lifecycle. The current value is re-read from AppState instead of
        // using the emitted argument.
        AppState.getAdLiveData().observe(this, (adEntity) -> {
            AdEntity adEntityValue = (AdEntity) AppState.getAdLiveData().getValue();
            AdConfigEntity targetAdConfig = null;
            if (adEntityValue != null) {
                Iterable adList = adEntityValue.getAdConfigs();
                if (adList != null) {
                    Iterator iterator = adList.iterator();
                    Object element = null;
                    // The first matching config wins. With no match, or with a null list,
                    // targetAdConfig stays null.
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "get_gold_ad")) {
                            element = next;
                            break;
                        }
                    }
                    targetAdConfig = (AdConfigEntity) element;
                }
            }
            // A null or empty codeId counts as no ad.
            boolean isAd = targetAdConfig != null && targetAdConfig.getCodeId() != null && targetAdConfig.getCodeId().length() != 0;
            CardView adContainer = (CardView) findCachedView(ViewIds.adContainer);
            Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
            // With no ad, only the container is hidden and the button keeps buttonText.
            adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
            if (isAd) {
                // Example: a screen width of 720 gives 612, so the ad is 580 wide and 290 high.
                float adWidth = 0.85f * AppExtKt.screenWidth(this);
                float adContainerWidth = (float) (adWidth - 32);
                float calculatedHeight = (float) adContainerWidth / 2;
                Map adParams = MapsKt.mapOf(new Pair[]{new Pair("width", adContainerWidth), new Pair("height", calculatedHeight)});
                AdHelper adHelperInstance = mAdHelper;
                if (adHelperInstance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
                }
                FragmentActivity requireActivityInstance = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivityInstance, "requireActivity()");
                CardView adContainerView = (CardView) findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(adContainerView, "adContainer");
                // isAd guarantees targetAdConfig is non-null here, so the ternaries pass its type
                // and id.
                adHelperInstance.loadAd(requireActivityInstance, adContainerView, targetAdConfig != null ? targetAdConfig.getCodeType() : null, targetAdConfig != null ? targetAdConfig.getCodeId() : null, adParams, null);
            }
        });
    }

    @Override
    public void initView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        TextView tvContentView = (TextView) findCachedView(ViewIds.tvContent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvContentView, "tvContent");
        tvContentView.setText(contentText);
        MaterialButton btDoubleView = (MaterialButton) findCachedView(ViewIds.btDouble);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btDoubleView, "btDouble");
        btDoubleView.setText(buttonText);
        ImageView btCloseView = (ImageView) findCachedView(ViewIds.btClose);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btCloseView, "btClose");
        // Type 0 only dismisses. Type 1 hides the button, runs onConfirmAction, then dismisses.
        AppExtKt.setOnClick(btCloseView, null, new TreeDialogClickAction(0, this));
        MaterialButton confirmButton = (MaterialButton) findCachedView(ViewIds.btDouble);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmButton, "btDouble");
        AppExtKt.setOnClick(confirmButton, null, new TreeDialogClickAction(1, this));
    }

    /**
     * Returns null without caching while there is no view. A null findViewById result is cached
     * but looked up again next time. Callers throw on a null result through
     * checkNotNullExpressionValue.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View viewFrom = (View) viewCache.get(Integer.valueOf(id));
        if (viewFrom == null) {
            View mContextView = getView();
            if (mContextView == null) {
                return null;
            }
            viewFrom = mContextView.findViewById(id);
            viewCache.put(Integer.valueOf(id), viewFrom);
        }
        return viewFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy and must not be reused.
        if (viewCache!=null) {
            viewCache.clear();
        }
    }

    /**
     * Maps view id to View. It is created lazily on the first lookup.
     */
    public HashMap viewCache;
}
