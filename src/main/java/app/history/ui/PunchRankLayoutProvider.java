/*
 * Picks the row layout for the punch ranking list: every row gets R.layout.item_clock_history,
 * whatever its position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.PunchRankEntity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PunchRankLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<PunchRankEntity>,
        Integer,
        PunchRankEntity,
        Integer> {
    /**
     * Single stateless instance that PunchRankAdapter passes to setItemView.
     */
    public static final PunchRankLayoutProvider INSTANCE = new PunchRankLayoutProvider();

    public PunchRankLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<PunchRankEntity> receiver,
            Integer position,
            PunchRankEntity rowData) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rowData, "<anonymous parameter 1>");
        return R.layout.item_clock_history;
    }

}
