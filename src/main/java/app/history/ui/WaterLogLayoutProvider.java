/*
 * Picks the row layout for the water-log list: every row gets R.layout.item_water_clock, whatever
 * its position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.DrinkWaterLog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WaterLogLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<DrinkWaterLog>,
        Integer,
        DrinkWaterLog,
        Integer> {
    /**
     * Single stateless instance that WaterLogAdapter passes to setItemView.
     */
    public static final WaterLogLayoutProvider INSTANCE = new WaterLogLayoutProvider();

    public WaterLogLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<DrinkWaterLog> receiver,
            Integer position,
            DrinkWaterLog rowData) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rowData, "<anonymous parameter 1>");
        return R.layout.item_water_clock;
    }

}
