/*
 * Binds a compact task item that shows only the task's big title and image, taken from the same
 * task entity the task action rows use.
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

public final class TaskMoreBinder extends Lambda<Unit>
        implements Function5<MixedAdapter<TaskEntity>, MixedAdapter<TaskEntity>.ItemViewHolder, Integer, TaskEntity, List<Object>, Unit> {
    public static final TaskMoreBinder INSTANCE = new TaskMoreBinder();

    public TaskMoreBinder() {
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<TaskEntity> adapter, MixedAdapter<TaskEntity>.ItemViewHolder holder, Integer position, TaskEntity data, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        // Only the name and icon views are touched; other fields of the entity are not shown.
        TextView tvName = (TextView) itemView.findViewById(ViewIds.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        String bigTitle = data.getBigTitle();
        // A null title becomes empty text, clearing any name left from a recycled item.
        tvName.setText(bigTitle == null ? "" : bigTitle);
        ImageView ivIcon = (ImageView) itemView.findViewById(ViewIds.ivIcon);
        Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
        // Unlike task action rows, the loader gets a single drawable argument here,
        // ic_home_func_chengjiu, instead of the task bonus drawable twice.
        AppExtKt.loadImage(ivIcon, data.getShowImage(), R.drawable.ic_home_func_chengjiu);
        return Unit.INSTANCE;
    }
}
