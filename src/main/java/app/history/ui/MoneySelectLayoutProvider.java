/*
 * Picks the row layout for the amount-selection list: every row gets
 * R.layout.item_cashout_payment, whatever its position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MoneySelectEntity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoneySelectLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<MoneySelectEntity>,
        Integer,
        MoneySelectEntity,
        Integer> {
    /**
     * Single stateless instance that MoneySelectAdapter passes to setItemView.
     */
    public static final MoneySelectLayoutProvider INSTANCE = new MoneySelectLayoutProvider();

    public MoneySelectLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<MoneySelectEntity> receiver,
            Integer position,
            MoneySelectEntity money) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(money, "<anonymous parameter 1>");
        return R.layout.item_cashout_payment;
    }

}
