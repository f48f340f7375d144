/*
 * Shows jigsaw images as a single-choice list: the bound row whose position equals
 * selectedPosition gets the select border color, and every other row gets the normal one. Clicking
 * a selectable item moves the selection and refreshes both the old row and the new row so their
 * borders are redrawn. The click handler and the binder are inner classes because they read and
 * write this adapter's selection and colors.
 */
package app.history.ui;

import app.component.ViewIds;
import android.content.res.ColorStateList;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.open.pxt.datasource.entity.JigsawEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class JigsawAdapter extends MixedAdapter<JigsawEntity> {
    public final ColorStateList normalBorderColor;
    public final ColorStateList selectBorderColor;
    /**
     * Starts at 0 by Java's default, so the first item shows the select border until another item
     * is chosen.
     */
    public int selectedPosition;

    final class JigsawClickHandler extends Lambda<Unit> implements Function3<ItemViewHolder, Integer, JigsawEntity, Unit> {
        JigsawClickHandler() {
            super(3);
        }

        @Override
        public final Unit invoke(ItemViewHolder itemViewHolder, Integer itemPosition, JigsawEntity data) {
            Intrinsics.checkParameterIsNotNull(itemViewHolder, "<anonymous parameter 0>");
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Items that are not selectable are ignored, which leaves the selection and all
            // borders as they are.
            if (data.isSelectable()) {
                // The old position is kept so its row can be refreshed back to the normal border.
                // For example, if 2 is selected and 5 is tapped, selectedPosition becomes 5 and
                // rows 2 and 5 are both notified.
                int previousPosition = JigsawAdapter.this.selectedPosition;
                JigsawAdapter.this.selectedPosition = itemPosition;
                JigsawAdapter.this.notifyItemChanged(previousPosition);
                JigsawAdapter.this.notifyItemChanged(itemPosition);
            }
            return Unit.INSTANCE;
        }
    }

    final class JigsawBinder extends Lambda<Unit> implements Function5<MixedAdapter<JigsawEntity>, ItemViewHolder, Integer, JigsawEntity, List<Object>, Unit> {
        JigsawBinder() {
            super(5);
        }

        @Override
        public final Unit invoke(MixedAdapter<JigsawEntity> $receiver, ItemViewHolder holder, Integer itemPosition, JigsawEntity data, List<Object> payLoads) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(data, "data");
            View itemView = holder.itemView;
            RoundedImageView roundedImageView = (RoundedImageView) itemView.findViewById(ViewIds.ivImage);
            Intrinsics.checkExpressionValueIsNotNull(roundedImageView, "ivImage");
            // The border color is chosen on every bind from the current selectedPosition, so the
            // click handler only has to notify rows.
            AppExtKt.loadImage(roundedImageView, data.getImageShow());
            ((RoundedImageView) itemView.findViewById(ViewIds.ivImage)).setBorderColor(JigsawAdapter.this.selectedPosition == itemPosition ? JigsawAdapter.this.selectBorderColor : JigsawAdapter.this.normalBorderColor);
            return Unit.INSTANCE;
        }
    }

    public JigsawAdapter(ColorStateList selectBorderColor, ColorStateList normalBorderColor) {
        Intrinsics.checkParameterIsNotNull(selectBorderColor, "selectBorderColor");
        Intrinsics.checkParameterIsNotNull(normalBorderColor, "normalBorderColor");
        this.selectBorderColor = selectBorderColor;
        this.normalBorderColor = normalBorderColor;
        setItemView(JigsawLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(JigsawEntity.class), new JigsawBinder());
        setItemClickListener(new JigsawClickHandler());
    }
}
