/*
 * Builds the adapter for parent task history rows by handing the adapter base a layout chooser and
 * a binder registered for the parent task entity class.
 */
package app.history.ui;

import com.open.pxt.datasource.entity.ParentTaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.internal.Reflection;

public final class ParentTaskHistoryAdapter extends MixedAdapter<ParentTaskEntity> {
    public ParentTaskHistoryAdapter() {
        this.setItemView(ParentTaskHistoryLayout.INSTANCE);
        this.addItemBinder(Reflection.getOrCreateKotlinClass(ParentTaskEntity.class), ParentTaskHistoryBinder.INSTANCE);
    }
}
