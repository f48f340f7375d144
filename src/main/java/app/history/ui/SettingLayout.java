/*
 * Layout chooser for setting rows, used by the setting row adapter; each call returns the same
 * setting row layout.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingLayout extends Lambda<Integer> implements Function3<MixedAdapter<SettingEntity>, Integer, SettingEntity, Integer> {
    public static final SettingLayout INSTANCE = new SettingLayout();

    public SettingLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<SettingEntity> adapter, Integer position, SettingEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // The entity is only checked for null, which throws; neither position nor entity changes
        // the result.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_setting;
    }
}
