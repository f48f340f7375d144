/*
 * Reacts to an emission by re-reading the shared ad state rather than using the emitted value. It
 * picks the config for the parents_ad position, then shows or hides the activity's cached
 * MaterialCardView ad container to match. When that config has a non-empty code id, the activity's
 * AdHelper loads the ad into that container, sized from the screen width.
 */
package app.page.ad;

import app.component.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import app.ad.api.AdHelper;
import app.ext.AppExtKt;
import app.state.AppState;

import com.google.android.material.card.MaterialCardView;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.jigsaw.ParentAccompanyActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import androidx.lifecycle.Observer;

public final class ParentAccompanyAdObserver<T>
  implements Observer<T>
{
  public final ParentAccompanyActivity activity;

  public ParentAccompanyAdObserver(ParentAccompanyActivity parentAccompanyActivity)
  {
    activity = parentAccompanyActivity;
  }
  
  @Override
  public void onChanged(T emitted)
  {
    // The value is read fresh on each emission, so an unset ad leaves slotConfig null; the
    // container is then hidden and nothing is loaded.
    AdEntity latestAd = (AdEntity)AppState.getAdLiveData().getValue();
    AdConfigEntity slotConfig = null;
    if (latestAd != null)
    {
      List<AdConfigEntity> configList = latestAd.getAdConfigs();
      if (configList != null)
      {
        Iterator<AdConfigEntity> configIterator = configList.iterator();
        while (configIterator.hasNext())
        {
          AdConfigEntity candidate = configIterator.next();
          // The first match wins, so later configs with the same position are ignored, and a null
          // position never matches.
          if (Intrinsics.areEqual(candidate.getPosition(), "parents_ad"))
          {
            slotConfig = candidate;
            break;
          }
        }
      }
    }
    // the container is only shown when this ad position has a code id
    MaterialCardView slotCard = (MaterialCardView)activity.findCachedView(ViewIds.adContainer);
    String shownCodeId;
    if (slotConfig != null) {
      shownCodeId = slotConfig.getCodeId();
    } else {
      shownCodeId = null;
    }
    // The inner flag is 1 for a null or empty id; XOR 1 flips it, so a non-empty id gives VISIBLE
    // (0) and anything else gives GONE (8).
    slotCard.setVisibility(((shownCodeId != null && shownCodeId.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);
    String loadCodeId;
    if (slotConfig != null) {
      loadCodeId = slotConfig.getCodeId();
    } else {
      loadCodeId = null;
    }
    if ((loadCodeId != null && loadCodeId.length() != 0 ? 0 : 1) == 0)
    {
      // ad size: available width and half of it as height
      float slotWidth = AppExtKt.getScreenWidth(activity) - 48;
      // For example, a screen width of 1080 gives a width of 1032 and a height of 516.
      Map adSize = MapsKt.mapOf(new kotlin.Pair[] { new kotlin.Pair("width", Float.valueOf(slotWidth)), new kotlin.Pair("height", Float.valueOf(slotWidth / 2)) });
      ParentAccompanyActivity hostActivity = activity;
      AdHelper slotAdHelper = hostActivity.mAdHelper;
      MaterialCardView slotContainer = (MaterialCardView)hostActivity.findCachedView(ViewIds.adContainer);
      // slotConfig is non-null here, because a non-empty code id needs it, so both null checks
      // take the config branch.
      slotAdHelper.loadAd(hostActivity, slotContainer, slotConfig != null ? slotConfig.getCodeType() : null, slotConfig != null ? slotConfig.getCodeId() : null, adSize, null);
    }
  }
}
