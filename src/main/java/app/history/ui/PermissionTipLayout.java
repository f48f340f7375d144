/*
 * Layout chooser for the permission tip adapter: always answers the permission tip row layout,
 * ignoring the position.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionTipLayout extends Lambda<Integer> implements Function3<MixedAdapter<SettingEntity>, Integer, SettingEntity, Integer> {
    public static final PermissionTipLayout INSTANCE = new PermissionTipLayout();

    public PermissionTipLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<SettingEntity> adapter, Integer position, SettingEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // A null entity throws before the layout id is returned, even though the id does not
        // depend on it.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_permission_tip;
    }
}
