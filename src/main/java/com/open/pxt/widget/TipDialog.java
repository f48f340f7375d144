/*
 * Hilt-injected dialog on layout dialog_tip that shows an optional image, coin text, title and
 * button text above an ad slot. initView fills these views from the constructor fields and binds
 * the close and confirm buttons to TipDialogClickAction types 0 and 1. initData observes
 * AppState's ad live data and picks the first ad config positioned "get_gold_ad". It then either
 * shows the ad container and has AdHelper load an ad sized to the dialog, or hides the container
 * and resets the button text. Every view lookup goes through findCachedView, whose map is cleared
 * in onResumed and onDestroyView.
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
public final class TipDialog extends Hilt_TipDialog {

    public static final int DEFAULT_CLICK_TYPE = 0;

    /**
     * Must be injected before the ad observer runs with an ad present, or an
     * uninitialized-property exception is thrown.
     */
    public AdHelper mAdHelper;

    public String coinText;
    public String titleText;
    public String buttonText;
    public Integer imageResId;
    /**
     * May be null. It is run only by the confirm action, and only while the ad container is
     * visible.
     */
    public final Function0<Unit> onCloseAction;

    public TipDialog() {
        // 31 is 1|2|4|8|16, so all five arguments are replaced: no coin text, the default title
        // and button text, the bg_water_reward image and no close action.
        this(null, null, null, null, null, 31);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public TipDialog(String coinText, String titleText, String buttonText, Integer imageResId,
                     Function0<Unit> onCloseAction, int mask) {
        super(R.layout.dialog_tip);
        // Bits are checked one by one: mask 8 replaces only the image, and mask 6 (2|4) replaces
        // only the title and button text.
        if ((mask & 8) != 0) {
            imageResId = Integer.valueOf(R.drawable.bg_water_reward);
        }

        if ((mask & 1) != 0) {
            coinText = null;
        }

        if ((mask & 2) != 0) {
            titleText = "恭喜";
        }

        if ((mask & 4) != 0) {
            buttonText = "确定";
        }

        if ((mask & 16) != 0) {
            onCloseAction = null;
        }
        this.coinText = coinText;
        this.titleText = titleText;
        this.buttonText = buttonText;
        this.imageResId = imageResId;
        this.onCloseAction = onCloseAction;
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
        // The observer is tied to this dialog's lifecycle and runs on each emission. It reads the
        // current value back from AppState instead of using the emitted argument.
        AppState.getAdLiveData().observe(this, (adEntity) -> {
            AdEntity adEntityValue = (AdEntity) AppState.getAdLiveData().getValue();
            AdConfigEntity adConfigEntity = null;
            if (adEntityValue != null) {
                Iterable adConfigList = adEntityValue.getAdConfigs();
                if (adConfigList != null) {
                    Iterator iterator = adConfigList.iterator();
                    Object element = null;
                    // Linear search that stops at the first match. With no match, or with a null
                    // config list, adConfigEntity stays null.
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "get_gold_ad")) {
                            element = next;
                            break;
                        }
                    }
                    adConfigEntity = (AdConfigEntity) element;
                }
            }
            // An ad counts only when a config was found and its codeId is non-null and non-empty.
            boolean isAd = adConfigEntity != null && adConfigEntity.getCodeId() != null && adConfigEntity.getCodeId().length() != 0;
            CardView adContainer = (CardView) findCachedView(ViewIds.adContainer);
            Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
            adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
            if (!isAd) {
                MaterialButton btDouble = (MaterialButton) findCachedView(ViewIds.btDouble);
                Intrinsics.checkNotNullExpressionValue(btDouble, "btDouble");
                // With no ad, the confirm button gets the fixed label, replacing any buttonText
                // put there.
                btDouble.setText("确定");
            } else {
                // Example: a screen width of 1080 gives 918, so the ad is 886 wide and 443 high,
                // half its width.
                float width = 0.85f * AppExtKt.screenWidth(this);
                float adWidth = width - 32;
                float adHeight = (float) adWidth / 2;
                Map params = MapsKt.mapOf(new Pair[]{new Pair("width", adWidth), new Pair("height", adHeight)});
                AdHelper mAdHelper = this.mAdHelper;
                if (mAdHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
                }
                FragmentActivity requireActivityInstance = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivityInstance, "requireActivity()");
                CardView adContainerView = (CardView) findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(adContainerView, "adContainer");
                // isAd already guarantees adConfigEntity is non-null, so both ternaries pass the
                // config's type and id.
                mAdHelper.loadAd(requireActivityInstance, adContainerView, adConfigEntity!=null?adConfigEntity.getCodeType():null, adConfigEntity!=null?adConfigEntity.getCodeId():null, params, null);
            }
        });
    }

    @Override
    public void initView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // With no image id the layout's own image stays.
        Number imageResIdInt = this.imageResId;
        if (imageResIdInt != null) {
            ImageView bgImageView = (ImageView) findCachedView(ViewIds.bgImage);
            int imageResId = imageResIdInt.intValue();
            bgImageView.setImageResource(imageResId);
        }
        TextView tvCoinView = (TextView) findCachedView(ViewIds.tvCoin);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCoinView, "tvCoin");
        tvCoinView.setText(coinText);
        MaterialButton btDoubleView = (MaterialButton) findCachedView(ViewIds.btDouble);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btDoubleView, "btDouble");
        btDoubleView.setText(buttonText);
        TextView tvTitleView = (TextView) findCachedView(ViewIds.tvTitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvTitleView, "tvTitle");
        tvTitleView.setText(titleText);
        ImageView btCloseView = (ImageView) findCachedView(ViewIds.btClose);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btCloseView, "btClose");
        // Type 0 only dismisses. Type 1 also hides the button and may run onCloseAction.
        AppExtKt.setOnClick(btCloseView, null, new TipDialogClickAction(0, this));
        MaterialButton confirmButton = (MaterialButton) findCachedView(ViewIds.btDouble);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(confirmButton, "btDouble");
        AppExtKt.setOnClick(confirmButton, null, new TipDialogClickAction(1, this));
    }

    /**
     * Returns null without caching while the dialog has no view. Otherwise it caches the
     * findViewById result by id, and a null result is looked up again on the next call. Callers
     * pass the result to checkNotNullExpressionValue, which throws on null.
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
        // Drops views from the destroyed hierarchy so they are not handed out for a new view.
        if (viewCache!=null) {
            viewCache.clear();
        }
    }

    /**
     * Maps view id to View. It is created lazily by findCachedView.
     */
    public HashMap viewCache;
}
