package app.history.ui;

import android.widget.ImageView;

import com.open.pxt.datasource.entity.SettingEntity;

import java.util.List;

import com.open.pxt.R;
import app.core.adapter.MixedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a setting row by setting its icon from a resource id.
 */
public final class SettingBinder extends Lambda implements Function5<MixedAdapter<SettingEntity>, MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, List<Object>, Unit> {
    public static final SettingBinder INSTANCE = new SettingBinder();

    public SettingBinder() {
        super(5);
    }

    @Override
    public final Unit invoke(MixedAdapter<SettingEntity> $receiver, MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer i, SettingEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ((ImageView) holder.itemView.findViewById(R.id.ivImage)).setImageResource(data.getIcon());
        return Unit.INSTANCE;
    }
}
