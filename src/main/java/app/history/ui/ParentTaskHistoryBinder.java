/*
 * Fills one parent task history row from its entity: a signed gold amount, a formatted completion
 * date and a user name, with null fields shown as empty text.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.TextView;

import com.open.pxt.datasource.entity.ParentTaskEntity;

import java.util.List;

import app.core.adapter.MixedAdapter;
import app.core.base.util.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentTaskHistoryBinder extends Lambda<Unit>
        implements Function5<MixedAdapter<ParentTaskEntity>, MixedAdapter<ParentTaskEntity>.ItemViewHolder, Integer, ParentTaskEntity, List<Object>, Unit> {
    /**
     * Shared stateless instance; the adapter registers this single object as its binder.
     */
    public static final ParentTaskHistoryBinder INSTANCE = new ParentTaskHistoryBinder();

    public ParentTaskHistoryBinder() {
        // The 5 passed up is the function's arity, matching the five invoke parameters.
        super(5);
    }

    @Override
    public Unit invoke(MixedAdapter<ParentTaskEntity> adapter, MixedAdapter<ParentTaskEntity>.ItemViewHolder holder, Integer position, ParentTaskEntity data, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(adapter, "$receiver");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        View itemView = holder.itemView;
        TextView tvMoney = (TextView) itemView.findViewById(ViewIds.tvMoney);
        Intrinsics.checkNotNullExpressionValue(tvMoney, "tvMoney");
        StringBuilder sb = new StringBuilder();
        // The plus sign is always written, so a gold value of "50" shows "+50" and a null value
        // shows just "+".
        sb.append('+');
        String taskGold = data.getTaskGold();
        sb.append(taskGold == null ? "" : taskGold);
        tvMoney.setText(sb.toString());
        TextView tvTime = (TextView) itemView.findViewById(ViewIds.tvTime);
        StringBuilder sb2 = new StringBuilder();
        Long taskTime = data.getTaskTime();
        // A null time drops the date but keeps the fixed suffix, so the text then starts with a
        // space; otherwise the timestamp is formatted as year-month-day.
        sb2.append(taskTime != null ? DateUtils.formatTimestamp(taskTime.longValue(), "yyyy-MM-dd", null, 2) : "");
        sb2.append(" 已完成");
        tvTime.setText(sb2.toString());
        TextView tvWay = (TextView) itemView.findViewById(ViewIds.tvWay);
        Intrinsics.checkNotNullExpressionValue(tvWay, "tvWay");
        String userName = data.getUserName();
        tvWay.setText(userName != null ? userName : "");
        return Unit.INSTANCE;
    }
}
