/*
 * Returns the home function layout id for every task item regardless of position, which gives
 * TaskAdapter one layout for all rows.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.TaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskLayoutFn extends Lambda<Integer> implements Function3<MixedAdapter<TaskEntity>, Integer, TaskEntity, Integer> {
    public static final TaskLayoutFn INSTANCE = new TaskLayoutFn();

    public TaskLayoutFn() {
        super(3);
    }

    @Override
    public final Integer invoke(MixedAdapter<TaskEntity> $receiver, Integer itemPosition, TaskEntity taskEntity) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The entity is not read, only null-checked, so a null item throws instead of getting a
        // layout.
        Intrinsics.checkParameterIsNotNull(taskEntity, "<anonymous parameter 1>");
        return R.layout.item_home_function;
    }
}
