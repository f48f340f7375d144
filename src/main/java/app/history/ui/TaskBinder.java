/*
 * Fills one task row with its big title and its show image, loading the image with a fallback
 * drawable. It holds no state, so its single instance serves every row of TaskAdapter.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskBinder extends Lambda<Unit> implements Function5<MixedAdapter<TaskEntity>, MixedAdapter<TaskEntity>.ItemViewHolder, Integer, TaskEntity, List<Object>, Unit> {
    public static final TaskBinder INSTANCE = new TaskBinder();

    public TaskBinder() {
        super(5);
    }

    /**
     * Only the entity is read; the position and payloads do not change the row.
     */
    @Override
    public final Unit invoke(MixedAdapter<TaskEntity> $receiver, MixedAdapter<TaskEntity>.ItemViewHolder holder, Integer itemPosition, TaskEntity data, List<Object> payLoads) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(data, "data");
        View itemView = holder.itemView;
        TextView titleView = (TextView) itemView.findViewById(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tvTitle");
        String bigTitle = data.getBigTitle();
        // A null big title is shown as empty text. Title and image are both written on each bind,
        // so a row bound again keeps nothing from its earlier item.
        if (bigTitle == null) {
            bigTitle = "";
        }
        titleView.setText(bigTitle);
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.ivImage);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "ivImage");
        // The drawable passed is used while
        // loading or when the image is absent.
        AppExtKt.loadImage(imageView, data.getShowImage(), R.drawable.ic_home_func_chengjiu);
        return Unit.INSTANCE;
    }
}
