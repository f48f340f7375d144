/*
 * Shows setting items with the jigsaw task layout and binds each one through SettingBinder's
 * top-level icon-only binder rather than its Row binder.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class SettingAdapter extends MixedAdapter<SettingEntity> {
    public SettingAdapter() {
        setItemView(SettingLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(SettingEntity.class), SettingBinder.INSTANCE);
    }
}
