/*
 * Shows selectable amount options with one choice at a time. The adapter's selectedPosition holds
 * the chosen row. The binder marks each row selected and enabled from it and installs a
 * MoneySelectClickListener, which moves the selection and refreshes the old and new rows.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.TextView;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.MoneySelectEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MoneySelectAdapter extends MixedAdapter<MoneySelectEntity> {
    /**
     * Index of the selected row; -1 matches no bound position, so no row starts selected, and
     * MoneySelectClickListener updates it on each tap of an enabled row.
     */
    public int selectedPosition = -1;

    public MoneySelectAdapter() {
        setItemView(MoneySelectLayoutProvider.INSTANCE);

        addItemBinder(Reflection.getOrCreateKotlinClass(MoneySelectEntity.class),
                new MoneySelectBinder());
    }

    /**
     * An inner rather than static class, so it can read selectedPosition and hand itself to the
     * click listener.
     */
    final class MoneySelectBinder extends Lambda<Unit> implements Function5<MixedAdapter<MoneySelectEntity>,
            MixedAdapter<MoneySelectEntity>.ItemViewHolder,
            Integer,
            MoneySelectEntity,
            List<Object>,
            Unit> {
        // lets the click listener reach the selection state of this adapter
        final MoneySelectAdapter outer = MoneySelectAdapter.this;

        MoneySelectBinder() {
            super(5);
        }

        @Override
        public Unit invoke(MixedAdapter<MoneySelectEntity> receiver,
                MixedAdapter<MoneySelectEntity>.ItemViewHolder holder,
                Integer position,
                MoneySelectEntity data,
                List<Object> list) {
            Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            Intrinsics.checkParameterIsNotNull(data, "data");
            View itemView = holder.itemView;
            TextView tvMoney = itemView.findViewById(ViewIds.tvMoney);

            TextView tvPrice = itemView.findViewById(ViewIds.tvPrice);

            String oneRemark = data.getShowValueOneRemark();
            String twoRemark = data.getShowValueTwoRemark();
            tvMoney.setText(oneRemark);
            tvPrice.setText(twoRemark);

            // The Integer position is unboxed for a numeric comparison; only the row at
            // selectedPosition is marked selected, and every other row is cleared explicitly.
            itemView.setSelected(selectedPosition == position);
            itemView.setEnabled(data.isEnable());
            // Each bind installs a new listener on the receiver, replacing the previous one; the
            // listener holds this binder to reach the adapter's selection.
            receiver.setItemClickListener(new MoneySelectClickListener(this, receiver));

            return Unit.INSTANCE;
        }

    }
}
