package app.page.ad;

import app.component.ViewIds;
import kotlin.jvm.internal.Intrinsics;

import androidx.cardview.widget.CardView;

import app.ad.api.AdHelper;
import app.ext.AppExtKt;
import app.state.AppState;
import com.open.pxt.datasource.entity.AdConfigEntity;
import com.open.pxt.datasource.entity.AdEntity;
import com.open.pxt.page.jigsaw.EarlyClockActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import androidx.lifecycle.Observer;

/**
 * Observer that shows or hides the ad container and loads the "get_up_ad" ad; the emitted value is
 * ignored and the current ad data is read instead.
 */
public final class EarlyClockAdObserver<T>
  implements Observer<T>
{
  public final EarlyClockActivity activity;

  public EarlyClockAdObserver(EarlyClockActivity paramEarlyClockActivity)
  {
    activity = paramEarlyClockActivity;
  }
  
  @Override
  public void onChanged(T paramObject)
  {
    // Reads the latest ad data directly, so a null value or a null config list leaves no config
    // and hides the container.
    AdEntity localAdEntity = (AdEntity)AppState.getAdLiveData().getValue();
    AdConfigEntity localAdConfigEntity = null;
    if (localAdEntity != null)
    {
      List<AdConfigEntity> localList = localAdEntity.getAdConfigs();
      if (localList != null)
      {
        Iterator<AdConfigEntity> localIterator = localList.iterator();
        while (localIterator.hasNext())
        {
          AdConfigEntity localConfig = localIterator.next();
          // Only the first config with this position is used; later duplicates are ignored.
          if (Intrinsics.areEqual(localConfig.getPosition(), "get_up_ad"))
          {
            localAdConfigEntity = localConfig;
            break;
          }
        }
      }
    }
    // the container is only shown when this ad position has a code id
    CardView localCardView = (CardView)activity.findCachedView(ViewIds.adContainer);
    String str;
    if (localAdConfigEntity != null) {
      str = localAdConfigEntity.getCodeId();
    } else {
      str = null;
    }
    // Visible (0) only for a non-empty code id, otherwise gone (8); null config counts as empty.
    localCardView.setVisibility(((str != null && str.length() != 0 ? 0 : 1) ^ 1) != 0 ? 0 : 8);
    String localCodeId;
    if (localAdConfigEntity != null) {
      localCodeId = localAdConfigEntity.getCodeId();
    } else {
      localCodeId = null;
    }
    if ((localCodeId != null && localCodeId.length() != 0 ? 0 : 1) == 0)
    {
      // ad size: available width and half of it as height
      float f = AppExtKt.getScreenWidth(activity) - 48;
      Map localMap = MapsKt.mapOf(new kotlin.Pair[] { new kotlin.Pair("width", Float.valueOf(f)), new kotlin.Pair("height", Float.valueOf(f / 2)) });
      EarlyClockActivity localActivity = activity;
      AdHelper localAdHelper = localActivity.mAdHelper;
      CardView localContainer = (CardView)localActivity.findCachedView(ViewIds.adContainer);
      // Loading is skipped entirely when the code id is empty, so nothing is requested for a
      // hidden container.
      localAdHelper.loadAd(localActivity, localContainer, localAdConfigEntity != null ? localAdConfigEntity.getCodeType() : null, localAdConfigEntity != null ? localAdConfigEntity.getCodeId() : null, localMap, null);
    }
  }
}
