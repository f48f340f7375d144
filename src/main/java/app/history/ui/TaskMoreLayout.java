/*
 * Layout chooser for the more-tasks adapter, giving every item the compact task layout rather than
 * the full task action row layout.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskMoreLayout extends Lambda<Integer> implements Function3<MixedAdapter<TaskEntity>, Integer, TaskEntity, Integer> {
    public static final TaskMoreLayout INSTANCE = new TaskMoreLayout();

    public TaskMoreLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<TaskEntity> adapter, Integer position, TaskEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // The entity is checked only for null, which throws; the returned id is the same on every
        // call.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_task_more;
    }
}
