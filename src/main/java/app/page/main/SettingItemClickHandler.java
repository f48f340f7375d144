/*
 * Handles a click on a setting item shown in an AccompanyFragment list. Given the item's view
 * holder, position and SettingEntity, it navigates from the fragment to the entity's route through
 * AppExtKt.navigate, and returns Unit.
 */
package app.page.main;

import com.open.pxt.datasource.entity.SettingEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import com.open.pxt.page.main.AccompanyFragment;

public final class SettingItemClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, Unit> {
    public final AccompanyFragment owner;

    public SettingItemClickHandler(AccompanyFragment settingOwner) {
        super(3);
        this.owner = settingOwner;
    }

    @Override
    public Unit invoke(MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer position, SettingEntity settingEntity) {
        // A null holder or entity fails Kotlin's parameter check. The position is not checked.
        Intrinsics.checkNotNullParameter(holder, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(settingEntity, "data");
        String route = settingEntity.getRoute();
        // A null or empty route makes the click do nothing. A route such as "/x" navigates to
        // "/x".
        if (!(route == null || route.length() == 0)) {
            AppExtKt.navigate(this.owner, settingEntity.getRoute());
        }
        return Unit.INSTANCE;
    }
}
