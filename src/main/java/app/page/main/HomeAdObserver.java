/*
 * Shows or hides the HomeFragment's ad container on each emission of the ad LiveData, and loads an
 * ad into it when a usable config exists. The emitted value itself is ignored. The current value
 * is read from AppState's ad LiveData, and the config with position "index_ad" is looked for. The
 * FrameLayout container becomes visible only for a config with a non-empty code id, and only then
 * is the fragment's AdHelper asked to load an ad sized to the full screen width.
 */
package app.page.main;

import app.component.ViewIds;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.main.HomeFragment;

import java.util.Iterator;
import java.util.Map;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.ext.AppExtKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeAdObserver<T> implements Observer {
    public final HomeFragment fragment;

    public HomeAdObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public void onChanged(Object emittedValue) {
        AdEntity adEntity = (AdEntity) emittedValue;
        Object matchedConfig;
        AdConfigEntity adConfigEntity = null;
        AppState appState = AppState.INSTANCE;
        AdEntity currentAd = (AdEntity) AppState.getAdLiveData().getValue();
        Iterable adConfigs;
        // With no ad data or no configs, adConfigEntity stays null. Otherwise matchedConfig ends as the
        // first match, or null when the loop runs out.
        if (!(currentAd == null || (adConfigs = currentAd.getAdConfigs()) == null)) {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matchedConfig = null;
                    break;
                }
                matchedConfig = it.next();
                // Intrinsics.areEqual treats a null position as a plain mismatch, so configs
                // without a position are skipped rather than throwing.
                if (Intrinsics.areEqual(((AdConfigEntity) matchedConfig).getPosition(), "index_ad")) {
                    break;
                }
            }
            adConfigEntity = (AdConfigEntity) matchedConfig;
        }
        HomeFragment homeFragment = this.fragment;
        FrameLayout frameLayout = (FrameLayout) homeFragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
        boolean noCodeId = true;
        // 8 is View.GONE and 0 is View.VISIBLE. A null config, a null code id or an empty code id
        // all hide the container.
        frameLayout.setVisibility((adConfigEntity == null || !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0))) ? 8 : 0);
        if (adConfigEntity != null) {
            // Recomputes the same condition so the load below happens exactly when the container
            // is visible. With no config, noCodeId stays true and nothing loads.
            noCodeId = !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0));
        }
        if (!noCodeId) {
            // Unlike the Accompany and Me observers, no 32 margin is subtracted here. A screen
            // width of 360 gives a 360 by 180 size map.
            float screenWidth = AppExtKt.getScreenWidth(this.fragment);
            Map<String, ? extends Object> mapOf = MapsKt.mapOf(new Pair("width", Float.valueOf(screenWidth)), new Pair("height", Float.valueOf(screenWidth / ((float) 2))));
            HomeFragment adHost = this.fragment;
            AdHelper adHelper = adHost.mAdHelper;
            // A null mAdHelper makes Kotlin throw UninitializedPropertyAccessException naming
            // mAdHelper, so the helper has to be injected before the ad LiveData emits.
            if (adHelper != null) {
                FragmentActivity requireActivity = adHost.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FrameLayout loadContainer = (FrameLayout) this.fragment.findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(loadContainer, "adContainer");
                adHelper.loadAd(requireActivity, loadContainer, adConfigEntity != null ? adConfigEntity.getCodeType() : null, adConfigEntity != null ? adConfigEntity.getCodeId() : null, mapOf, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
            throw null;
        }
    }
}
