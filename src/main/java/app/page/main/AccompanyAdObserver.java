/*
 * Shows or hides the AccompanyFragment's ad container each time the ad LiveData emits, and loads
 * an ad into it when a usable config exists. The emitted value is not read. The current value is
 * fetched again from AppState's ad LiveData, and its configs are searched for the one with
 * position "parents_ad". The container is visible only when that config has a non-empty code id,
 * and the fragment's AdHelper is asked to load an ad in exactly that case.
 */
package app.page.main;

import app.component.ViewIds;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.main.AccompanyFragment;

import java.util.Iterator;
import java.util.Map;

import app.ad.api.AdHelper;
import app.state.AppState;
import app.ext.AppExtKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccompanyAdObserver<T> implements Observer {
    public final AccompanyFragment fragment;

    public AccompanyAdObserver(AccompanyFragment adHost) {
        this.fragment = adHost;
    }

    public void onChanged(Object emittedValue) {
        AdEntity adEntity = (AdEntity) emittedValue;
        AdConfigEntity adConfigEntity;
        AppState appState = AppState.INSTANCE;
        AdEntity currentAd = (AdEntity) AppState.getAdLiveData().getValue();
        String defaultCodeId = null;
        Iterable adConfigs;
        // With no ad data or a null config list, adConfigEntity is null. Otherwise the first
        // config whose position equals "parents_ad" is kept, and a list with no match also leaves
        // it null.
        if (currentAd == null || (adConfigs = currentAd.getAdConfigs()) == null) {
            adConfigEntity = null;
        } else {
            Iterator it = adConfigs.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "parents_ad")) {
                        adConfigEntity = (AdConfigEntity) next;
                        break;
                    }
                } else {
                    adConfigEntity = null;
                    break;
                }
            }
        }
        CardView cardView = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
        Intrinsics.checkNotNullExpressionValue(cardView, "adContainer");
        boolean noCodeId = true;
        // 8 is View.GONE and 0 is View.VISIBLE. The container is hidden for a missing config, a
        // null code id or an empty one, so a codeId of "" gives GONE.
        cardView.setVisibility((adConfigEntity == null || !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0))) ? 8 : 0);
        if (adConfigEntity != null) {
            // noCodeId repeats the same test so the load below runs exactly when the container was
            // just made visible. It stays true when no config matched.
            noCodeId = !(true ^ (adConfigEntity.getCodeId() == null || adConfigEntity.getCodeId().length() == 0));
        }
        if (!noCodeId) {
            // The ad is sized to the screen width less 32, and half as tall. A screen width of 392
            // gives width 360 and height 180 in the map.
            float screenWidth = AppExtKt.getScreenWidth(this.fragment) - 32.0f;
            Map<String, ? extends Object> mapOf = MapsKt.mapOf(new Pair("width", Float.valueOf(screenWidth)), new Pair("height", Float.valueOf(screenWidth / ((float) 2))));
            AccompanyFragment adHost = this.fragment;
            AdHelper adHelper = adHost.mAdHelper;
            // mAdHelper must be set before any emission arrives. When it is null, an
            // UninitializedPropertyAccessException naming mAdHelper is thrown instead of loading.
            if (adHelper != null) {
                FragmentActivity requireActivity = adHost.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The container is looked up again and passed to loadAd as the view that receives
                // the ad, along with the config's code type, its code id and the size map.
                CardView loadContainer = (CardView) this.fragment.findCachedView(ViewIds.adContainer);
                Intrinsics.checkNotNullExpressionValue(loadContainer, "adContainer");
                adHelper.loadAd(requireActivity, loadContainer, adConfigEntity != null ? adConfigEntity.getCodeType() : null, adConfigEntity != null ? adConfigEntity.getCodeId() : defaultCodeId, mapOf, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
            throw null;
        }
    }
}
