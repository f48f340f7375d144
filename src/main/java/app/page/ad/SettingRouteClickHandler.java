/*
 * Item-click callback for a list of SettingEntity rows. It ignores the holder and position and
 * navigates the owner's activity to the clicked entry's route when there is one.
 */
package app.page.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;

public final class SettingRouteClickHandler
  extends Lambda<Unit>
  implements Function3<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, Unit>
{
  public final ParentAccompanyHost owner;

  public SettingRouteClickHandler(ParentAccompanyHost parentAccompanyHost)
  {
    super(3);
    owner = parentAccompanyHost;
  }
  
  @Override
  public Unit invoke(MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer position, SettingEntity settingEntity)
  {
    String targetRoute = settingEntity.getRoute();
    int routeEmpty;
    // A null or empty route sets routeEmpty to 1, so clicking such an item does nothing; otherwise
    // getRoute is read again for the navigate call.
    if ((targetRoute != null) && (targetRoute.length() != 0)) {
      routeEmpty = 0;
    } else {
      routeEmpty = 1;
    }
    if (routeEmpty == 0) {
      app.ext.AppExtKt.navigate(owner.activity, settingEntity.getRoute());
    }
    return Unit.INSTANCE;
  }
}
