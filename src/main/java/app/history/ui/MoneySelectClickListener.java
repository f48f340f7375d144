/*
 * Moves the single selection of MoneySelectAdapter to a tapped enabled row, then asks the adapter
 * to rebind the previously selected and newly selected rows.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.MoneySelectEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoneySelectClickListener extends Lambda<Unit> implements Function3<MixedAdapter<MoneySelectEntity>.ItemViewHolder,
        Integer,
        MoneySelectEntity,
        Unit> {
    /**
     * The binder that created this listener; its outer field leads to the adapter that holds
     * selectedPosition.
     */
    public final MoneySelectAdapter.MoneySelectBinder owner;
    public final MixedAdapter selectAdapter;

    public MoneySelectClickListener(MoneySelectAdapter.MoneySelectBinder owner, MixedAdapter adapter) {
        super(3);
        this.owner = owner;
        this.selectAdapter = adapter;
    }

    @Override
    public Unit invoke(MixedAdapter<MoneySelectEntity>.ItemViewHolder holder,
            Integer position,
            MoneySelectEntity data) {
        Intrinsics.checkParameterIsNotNull(holder, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Taps on rows whose entity is not enabled leave the selection unchanged.
        if (data.isEnable()) {
            int oldPosition = this.owner.outer.selectedPosition;
            // The new position is stored before notifying, so the rebinds see it: with row 1
            // selected and row 3 tapped, row 1 rebinds unselected and row 3 rebinds selected.
            this.owner.outer.selectedPosition = position;
            selectAdapter.notifyItemChanged(oldPosition);
            selectAdapter.notifyItemChanged(this.owner.outer.selectedPosition);
        }
        return Unit.INSTANCE;
    }
}
