/*
 * Chooses the row layout for the parent task history adapter; every call returns the same layout
 * resource, whatever the position or entity.
 */
package app.history.ui;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.ParentTaskEntity;

import app.core.adapter.MixedAdapter;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentTaskHistoryLayout extends Lambda<Integer> implements Function3<MixedAdapter<ParentTaskEntity>, Integer, ParentTaskEntity, Integer> {
    public static final ParentTaskHistoryLayout INSTANCE = new ParentTaskHistoryLayout();

    public ParentTaskHistoryLayout() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<ParentTaskEntity> adapter, Integer position, ParentTaskEntity entity) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        // Only a null entity is rejected here, by throwing; the position is never inspected.
        Intrinsics.checkNotNullParameter(entity, "<anonymous parameter 1>");
        return R.layout.item_parent_task_history;
    }
}
