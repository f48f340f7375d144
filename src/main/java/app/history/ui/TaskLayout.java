/*
 * Returned by the layout chooser that the task action adapter installs through setItemView; the
 * chooser holds no state and is kept as one shared instance.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout chooser for TaskActionAdapter; every task row uses the same layout.
 */
public final class TaskLayout extends Lambda<Integer> implements Function3<MixedAdapter<TaskEntity>, Integer, TaskEntity, Integer> {
    public static final TaskLayout INSTANCE = new TaskLayout();

    public TaskLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<TaskEntity> adapter, Integer position, TaskEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // A null entity throws before the layout id is returned; position is never read.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_task;
    }
}
