/*
 * Picks the row layout for the money-log list: every row gets R.layout.item_cashout_history,
 * whatever its position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.MoneyLogEntity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoneyLogLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<MoneyLogEntity>,
        Integer,
        MoneyLogEntity,
        Integer> {
    /**
     * Single stateless instance that MoneyLogAdapter passes to setItemView.
     */
    public static final MoneyLogLayoutProvider INSTANCE = new MoneyLogLayoutProvider();

    public MoneyLogLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<MoneyLogEntity> receiver, Integer position, MoneyLogEntity rowData) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rowData, "<anonymous parameter 1>");
        return R.layout.item_cashout_history;
    }

}
