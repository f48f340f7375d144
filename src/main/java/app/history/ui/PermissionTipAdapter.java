/*
 * Sets up the adapter for permission tip rows, pairing a fixed-layout chooser with a binder
 * registered for the setting entity class.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class PermissionTipAdapter extends MixedAdapter<SettingEntity> {
    public PermissionTipAdapter() {
        this.setItemView(PermissionTipLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(SettingEntity.class), PermissionTipBinder.INSTANCE);
    }
}
