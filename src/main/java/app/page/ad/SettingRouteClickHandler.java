package app.page.ad;

import b0.q.b.q;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;

/**
 * Item click handler that opens a setting's route.
 */
public final class SettingRouteClickHandler
  extends b0.q.c.i
  implements q<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, b0.k>
{
  public final ParentAccompanyHost owner;

  public SettingRouteClickHandler(ParentAccompanyHost paramParentAccompanyHost)
  {
    super(3);
    owner = paramParentAccompanyHost;
  }
  
  @Override
  public b0.k b(MixedAdapter<SettingEntity>.ItemViewHolder paramItemViewHolder, Integer paramInteger, SettingEntity paramSettingEntity)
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
      d.l.a.a.u1.f.r0(owner.activity, paramSettingEntity.getRoute(), null, null, null, 0, 0, 62);
    }
    return b0.k.a;
  }
}
