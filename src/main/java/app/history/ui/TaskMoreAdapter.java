/*
 * Sets up the adapter for the more-tasks rows by pairing a fixed layout chooser with a binder
 * registered for the task entity class.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.TaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class TaskMoreAdapter extends MixedAdapter<TaskEntity> {
    public TaskMoreAdapter() {
        this.setItemView(TaskMoreLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(TaskEntity.class), TaskMoreBinder.INSTANCE);
    }
}
