package app.page.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;

/**
 * Item click handler that opens a setting's route.
 */
public final class SettingRouteClickHandler
  extends Lambda<Unit>
  implements Function3<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, Unit>
{
  public final ParentAccompanyHost owner;

  public SettingRouteClickHandler(ParentAccompanyHost paramParentAccompanyHost)
  {
    super(3);
    owner = paramParentAccompanyHost;
  }
  
  @Override
  public Unit invoke(MixedAdapter<SettingEntity>.ItemViewHolder paramItemViewHolder, Integer paramInteger, SettingEntity paramSettingEntity)
  {
    String str = paramSettingEntity.getRoute();
    int i;
    // A null or empty route means the click does nothing.
    if ((str != null) && (str.length() != 0)) {
      i = 0;
    } else {
      i = 1;
    }
    if (i == 0) {
      // Uses the default navigation options; no request code is passed.
      app.ext.AppExtKt.navigate(owner.activity, paramSettingEntity.getRoute());
    }
    return Unit.INSTANCE;
  }
}
