/*
 * Binds one permission tip row from a setting entity: icon, title, right-hand text as subtitle,
 * and a status icon picked from the entity's type.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.SettingEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionTipBinder extends Lambda<Unit>
        implements Function5<MixedAdapter<SettingEntity>, MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, List<Object>, Unit> {
    public static final PermissionTipBinder INSTANCE = new PermissionTipBinder();

    public PermissionTipBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<SettingEntity> adapter, MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer position, SettingEntity data, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // getIcon is passed straight to setImageResource, so it must hold a drawable resource id.
        View itemView = holder.itemView;
        ((ImageView) itemView.findViewById(ViewIds.ivImage)).setImageResource(data.getIcon());
        TextView tvTitle = (TextView) itemView.findViewById(ViewIds.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        tvTitle.setText(data.getTitle());
        TextView tvSubTitle = (TextView) itemView.findViewById(ViewIds.tvSubTitle);
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "tvSubTitle");
        // The subtitle takes the entity's right-hand text; the status icon set next shows the
        // granted drawable only when type is exactly 1, so a null type or any other value, such as
        // 0 or 2, shows the warning drawable.
        tvSubTitle.setText(data.getRightText());
        ((ImageView) itemView.findViewById(ViewIds.ivStatus)).setImageResource((data.getType() != null && data.getType().intValue() == 1) ? R.drawable.ic_permission_granted : R.drawable.ic_permission_warning);
        return Unit.INSTANCE;
    }
}
