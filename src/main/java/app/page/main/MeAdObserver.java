/*
 * Runs on each emission of the ad LiveData for MeFragment, but reads the current value from
 * AppState rather than the emitted one. It finds the config with position "user_center_ad" and
 * shows the CardView ad container only when that config has a non-empty code id. It then sets the
 * banner's visibility from the container's. When a code id exists, the fragment's AdHelper loads
 * an ad sized to the screen width less 32, at half that height.
 */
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

public final class MeAdObserver<T> implements Observer {
    public final MeFragment fragment;

    public MeAdObserver(MeFragment adHost) {
        this.fragment = adHost;
    }

    public void onChanged(Object emittedValue) {
        AdEntity adEntity = (AdEntity) emittedValue;
        boolean adVisible;
        AdConfigEntity adConfigEntity;
        AdConfigEntity matchedConfig = null;
        AppState appState = AppState.INSTANCE;
        AdEntity currentAd = (AdEntity) AppState.getAdLiveData().getValue();
        Iterable adConfigs;
        // A missing ad, a null config list or no config with position "user_center_ad" all leave
        // adConfigEntity null. matchedConfig starts as null for the no-match case.
        if (currentAd == null || (adConfigs = currentAd.getAdConfigs()) == null) {
            adConfigEntity = null;
        } else {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "user_center_ad")) {
                        matchedConfig = (AdConfigEntity) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            adConfigEntity = matchedConfig;
        }
        CardView cardView = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(cardView, "adContainer");
        boolean noCodeId = true;
        // 8 is View.GONE and 0 is View.VISIBLE. The container hides when the config is missing or
        // its code id is null or empty.
        cardView.setVisibility((adConfigEntity == null || !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0))) ? 8 : 0);
        Banner banner = (Banner) this.fragment.findCachedView(ViewIds.banner);
        Intrinsics.checkNotNullExpressionValue(banner, "banner");
        // The visibility is read back from the view just set, so the banner always follows the
        // container's final state. With no config, the container is GONE and the banner becomes
        // VISIBLE.
        CardView shownCard = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(shownCard, "adContainer");
        if (shownCard.getVisibility() == 0) {
            adVisible = true;
        } else {
            adVisible = false;
        }
        // The banner is shown only while the ad container is hidden
        banner.setVisibility(!(true ^ adVisible) ? 8 : 0);
        if (adConfigEntity != null) {
            // Same test as the visibility line, so a load is requested exactly when the container
            // is visible.
            noCodeId = !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0));
        }
        if (!noCodeId) {
            // With a screen width of 392, the map holds width 360 and height 180.
            float screenWidth = AppExtKt.getScreenWidth(this.fragment) - 32.0f;
            Map<String, ? extends Object> mapOf = MapsKt.mapOf(new Pair("width", Float.valueOf(screenWidth)), new Pair("height", Float.valueOf(screenWidth / ((float) 2))));
            MeFragment adHost = this.fragment;
            AdHelper adHelper = adHost.mAdHelper;
            // If mAdHelper was never set, Kotlin throws UninitializedPropertyAccessException
            // naming it, after the visibilities above have already been changed.
            if (adHelper != null) {
                FragmentActivity requireActivity = adHost.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CardView loadContainer = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(loadContainer, "adContainer");
                adHelper.loadAd(requireActivity, loadContainer, adConfigEntity != null ? adConfigEntity.getCodeType() : null, adConfigEntity != null ? adConfigEntity.getCodeId() : null, mapOf, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
            throw null;
        }
    }
}
