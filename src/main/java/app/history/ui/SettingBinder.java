/*
 * Holds two binders for setting items. The outer one only sets an image resource from the entity's
 * icon id, while Row fills a full settings row whose arrow, right-hand text and switch are shown
 * or hidden based on the entity's type and text. Both keep no state and read every value from the
 * SettingEntity on each bind.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.open.pxt.datasource.entity.SettingEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a setting row by setting its icon from a resource id.
 * That row is the icon-only one (item_jigsaw_task); the nested Row binds the full settings row
 * (item_setting).
 */
public final class SettingBinder extends Lambda<Unit> implements Function5<MixedAdapter<SettingEntity>, MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, List<Object>, Unit> {
    public static final SettingBinder INSTANCE = new SettingBinder();

    public SettingBinder() {
        super(5);
    }

    /**
     * Only the icon is bound here; this binder ignores the title, the type and the other fields.
     */
    @Override
    public final Unit invoke(MixedAdapter<SettingEntity> $receiver, MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer itemPosition, SettingEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        ((ImageView) holder.itemView.findViewById(ViewIds.ivImage)).setImageResource(data.getIcon());
        return Unit.INSTANCE;
    }

    /**
     * Shows a right arrow for type 0, a switch for type 1, and the right-hand text whenever it is
     * not empty. Each of these is decided on its own, apart from the others.
     */
    public static final class Row extends Lambda<Unit>
            implements Function5<MixedAdapter<SettingEntity>, MixedAdapter<SettingEntity>.ItemViewHolder, Integer, SettingEntity, List<Object>, Unit> {
        public static final Row INSTANCE = new Row();

        public Row() {
            super(5);
        }

        @Override
        public Unit invoke(MixedAdapter<SettingEntity> adapter, MixedAdapter<SettingEntity>.ItemViewHolder holder, Integer position, SettingEntity data, List<Object> payloads) {
            int n;
            Intrinsics.checkNotNullParameter(adapter, "$receiver");
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(data, "data");
            View itemView = holder.itemView;
            AppCompatImageView ivIcon = (AppCompatImageView) itemView.findViewById(ViewIds.ivIcon);
            ivIcon.setImageResource(data.getIcon());
            TextView tvName = (TextView) itemView.findViewById(ViewIds.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            tvName.setText(data.getTitle());
            AppCompatImageView ivRightArrow = (AppCompatImageView) itemView.findViewById(ViewIds.ivRightArrow);
            Intrinsics.checkNotNullExpressionValue(ivRightArrow, "ivRightArrow");
            // 0 and 8 are View.VISIBLE and View.GONE. The arrow is visible only when the type is
            // non-null and equals 0, so a null type or type 1 hides it.
            n = (data.getType() != null && data.getType().intValue() == 0 ? 1 : 0) != 0 ? 0 : 8;
            ivRightArrow.setVisibility(n);
            TextView tvRightText = (TextView) itemView.findViewById(ViewIds.tvRightText);
            Intrinsics.checkNotNullExpressionValue(tvRightText, "tvRightText");
            // Null and empty right text both count as empty. For example, null gives true, which
            // is flipped to false, so the view is GONE; "On" makes it VISIBLE.
            boolean rightTextEmpty = data.getRightText() == null || data.getRightText().length() == 0;
            // flipped in place: visible only when there is right text
            n = (rightTextEmpty ^= true) ? 0 : 8;
            tvRightText.setVisibility(n);
            tvRightText = (TextView) itemView.findViewById(ViewIds.tvRightText);
            Intrinsics.checkNotNullExpressionValue(tvRightText, "tvRightText");
            // The text is set whatever the visibility; a null right text leaves the hidden view
            // empty.
            tvRightText.setText(data.getRightText());
            SwitchMaterial swSwitch = (SwitchMaterial) itemView.findViewById(ViewIds.swSwitch);
            Intrinsics.checkNotNullExpressionValue(swSwitch, "swSwitch");
            // The switch shows only for type 1. For example, type 0 shows the arrow and hides the
            // switch, type 1 does the reverse, and any other type hides both.
            n = data.getType() != null && data.getType().intValue() == 1 ? 1 : 0;
            swSwitch.setVisibility(n != 0 ? 0 : 8);
            swSwitch = (SwitchMaterial) itemView.findViewById(ViewIds.swSwitch);
            Intrinsics.checkNotNullExpressionValue(swSwitch, "swSwitch");
            // The checked state is applied even to a hidden switch, which keeps it matched to the
            // entity on every bind.
            swSwitch.setChecked(data.getChecked());
            return Unit.INSTANCE;
        }
    }
}
