/*
 * Creates the adapter for setting rows by registering the setting layout chooser and the row
 * binder for the setting entity class.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class SettingRowAdapter extends MixedAdapter<SettingEntity> {
    public SettingRowAdapter() {
        this.setItemView(SettingLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(SettingEntity.class), SettingBinder.Row.INSTANCE);
    }
}
