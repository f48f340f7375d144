package app.page.main;

import app.component.ViewIds;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.main.MeFragment;
import com.youth.banner.Banner;

import java.util.Iterator;
import java.util.Map;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.ext.AppExtKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drives the "user_center_ad" slot on the me page. It also toggles the banner so that at most one
 * of the ad and the banner shows.
 */
public final class MeAdObserver<T> implements Observer {
    public final MeFragment fragment;

    public MeAdObserver(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public void onChanged(Object o) {
        AdEntity adEntity = (AdEntity) o;
        boolean adVisible;
        AdConfigEntity adConfigEntity;
        AdConfigEntity adConfigEntity2 = null;
        AppState appState = AppState.INSTANCE;
        AdEntity adEntity2 = (AdEntity) AppState.getAdLiveData().getValue();
        Iterable adConfigs;
        // The first config with position "user_center_ad" wins. Missing data or a missing list
        // leaves the slot null.
        if (adEntity2 == null || (adConfigs = adEntity2.getAdConfigs()) == null) {
            adConfigEntity = null;
        } else {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "user_center_ad")) {
                        adConfigEntity2 = (AdConfigEntity) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            adConfigEntity = adConfigEntity2;
        }
        CardView cardView = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(cardView, "adContainer");
        boolean noCodeId = true;
        // The card is visible (0) only for a config with a non-empty code id, and GONE (8)
        // otherwise.
        cardView.setVisibility((adConfigEntity == null || !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0))) ? 8 : 0);
        Banner banner = (Banner) this.fragment.findCachedView(ViewIds.banner);
        Intrinsics.checkNotNullExpressionValue(banner, "banner");
        // The banner state is read back from the card just set, so it must stay after the card
        // visibility call.
        CardView cardView2 = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(cardView2, "adContainer");
        if (cardView2.getVisibility() == 0) {
            adVisible = true;
        } else {
            adVisible = false;
        }
        // The banner is shown only while the ad container is hidden
        banner.setVisibility(!(true ^ adVisible) ? 8 : 0);
        if (adConfigEntity != null) {
            // This repeats the card's visibility test, so loading happens only when the card is
            // shown.
            noCodeId = !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0));
        }
        if (!noCodeId) {
            // The ad is the screen width minus 32 with a 2:1 ratio. For example, a width of 392
            // gives 360 by 180.
            float screenWidth = AppExtKt.getScreenWidth(this.fragment) - 32.0f;
            Map<String, ? extends Object> mapOf = MapsKt.mapOf(new Pair("width", Float.valueOf(screenWidth)), new Pair("height", Float.valueOf(screenWidth / ((float) 2))));
            MeFragment meFragment = this.fragment;
            AdHelper adHelper = meFragment.mAdHelper;
            if (adHelper != null) {
                FragmentActivity requireActivity = meFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CardView cardView3 = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(cardView3, "adContainer");
                adHelper.loadAd(requireActivity, cardView3, adConfigEntity != null ? adConfigEntity.getCodeType() : null, adConfigEntity != null ? adConfigEntity.getCodeId() : null, mapOf, null);
                return;
            }
            // A null mAdHelper raises Kotlin's lateinit exception. The banner and card visibility
            // were already updated before this point.
            Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
            throw null;
        }
    }
}
