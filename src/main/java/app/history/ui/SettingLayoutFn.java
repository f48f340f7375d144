/*
 * Returns the jigsaw task layout id for every setting item whatever its position, so
 * SettingAdapter uses one layout for all rows.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<SettingEntity>, Integer, SettingEntity, Integer> {
    public static final SettingLayoutFn INSTANCE = new SettingLayoutFn();

    public SettingLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<SettingEntity> $receiver, Integer itemPosition, SettingEntity settingEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The entity is only null-checked, so a null entity throws instead of returning a layout
        // id.
        Intrinsics.checkParameterIsNotNull(settingEntity, "<anonymous parameter 1>");
        return R.layout.item_jigsaw_task;
    }
}
