/*
 * Shows task entries with the home function layout, and TaskBinder fills each row from a
 * TaskEntity.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.TaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class TaskAdapter extends MixedAdapter<TaskEntity> {
    public int pendingPosition;

    public TaskAdapter() {
        setItemView(TaskLayoutFn.INSTANCE);
        setItemBinder(Reflection.getOrCreateKotlinClass(TaskEntity.class), TaskBinder.INSTANCE);
    }
}
