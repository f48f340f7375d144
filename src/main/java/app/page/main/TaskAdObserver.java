/*
 * Shows or hides TaskFragment's ad card whenever the observed ad data changes. It ignores the
 * delivered value and reads the current ad state from AppState, looking for the config whose
 * position is "xinxin_ad". The card is visible only when that config has a non-empty code id. In
 * that case the fragment's AdHelper loads an ad into the card, sized to the screen width minus 32,
 * with a height of half that width.
 */
package app.page.main;

import app.component.ViewIds;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ad.api.AdHelper;
import app.ext.AppExtKt;
import app.state.AppState;

import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.main.TaskFragment;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdObserver<T> implements Observer {
    public final TaskFragment fragment;

    public TaskAdObserver(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public void onChanged(Object data) {
        AdEntity adEntity = (AdEntity) data;
        AppState appState = AppState.INSTANCE;
        AdEntity value = (AdEntity) AppState.getAdLiveData().getValue();
        AdConfigEntity adConfigEntity = null;
        // A null state or a null config list leaves adConfigEntity null, so the card is hidden and
        // no ad loads.
        Iterable adConfigs = value != null ? value.getAdConfigs() : null;
        if (adConfigs != null) {
            Iterator iterator = adConfigs.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // The first matching config wins, and any later entries with the same position are
                // ignored.
                if (Intrinsics.areEqual(((AdConfigEntity) next).getPosition(), "xinxin_ad")) {
                    adConfigEntity = (AdConfigEntity) next;
                    break;
                }
            }
        }
        TaskFragment taskFragment = this.fragment;
        int containerId = ViewIds.adContainer;
        CardView adContainer = (CardView) taskFragment.findView(containerId);
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        String codeId = adConfigEntity != null ? adConfigEntity.getCodeId() : null;
        // 0 and 8 are View.VISIBLE and View.GONE. The visibility follows the same non-empty code
        // id test that guards the load below.
        adContainer.setVisibility(!(codeId == null || codeId.length() == 0) ? 0 : 8);
        String codeId2 = adConfigEntity != null ? adConfigEntity.getCodeId() : null;
        if (!(codeId2 == null || codeId2.length() == 0)) {
            // For example, a screen width of 392 gives a slot 360 wide and 180 high.
            float width = AppExtKt.getScreenWidth(this.fragment) - 32.0F;
            Pair[] sizes = new Pair[2];
            sizes[0] = new Pair<>("width", width);
            sizes[1] = new Pair<>("height", width / 2);
            Map map = MapsKt.mapOf(sizes);
            TaskFragment owner = this.fragment;
            AdHelper adHelper = owner.mAdHelper;
            // mAdHelper is a late-initialized property, so reaching this point before it is
            // assigned throws instead of loading an ad.
            if (adHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdHelper");
                throw null;
            }
            FragmentActivity activity = owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            CardView container = (CardView) this.fragment.findView(containerId);
            Intrinsics.checkNotNullExpressionValue(container, "adContainer");
            adHelper.loadAd(activity, container, adConfigEntity != null ? adConfigEntity.getCodeType() : null,
                    adConfigEntity != null ? adConfigEntity.getCodeId() : null, map, null);
        }
    }
}
