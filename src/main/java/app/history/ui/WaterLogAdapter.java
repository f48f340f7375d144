/*
 * Shows water-log images. Each DrinkWaterLog row shows its own image resource. The constructor's
 * padding is applied as left padding on the first item and right padding on the last, so only the
 * two ends of the list get the extra space.
 */
package app.history.ui;

import app.component.ViewIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.DrinkWaterLog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 饮水打卡 adapter
 */
public final class WaterLogAdapter extends MixedAdapter<DrinkWaterLog> {
    /**
     * Padding in pixels, the unit setPadding takes, used only at the two ends of the list.
     */
    public final int padding;

    public WaterLogAdapter(final int padding) {
        this.padding = padding;

        setItemView(WaterLogLayoutProvider.INSTANCE);

        addItemBinder(Reflection.getOrCreateKotlinClass(DrinkWaterLog.class),
                new Function5<MixedAdapter<DrinkWaterLog>, MixedAdapter<DrinkWaterLog>.ItemViewHolder, Integer, DrinkWaterLog, List<Object>, Unit>() {
                    @Override
                    public Unit invoke(MixedAdapter<DrinkWaterLog> receiver,
                            MixedAdapter<DrinkWaterLog>.ItemViewHolder holder,
                            Integer position,
                            DrinkWaterLog data,
                            List<Object> list) {
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        Intrinsics.checkParameterIsNotNull(holder, "holder");
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        // Each bind sets left padding only at position 0 and right padding only at
                        // the last position, writing 0 elsewhere so a reused view drops earlier
                        // padding; with 3 items and padding 16, position 0 gets left 16, position
                        // 2 gets right 16 and position 1 gets none, while a single item gets both.
                        View itemView = holder.itemView;

                        ((LinearLayout) itemView.findViewById(ViewIds.line)).setPadding(
                                position == 0 ? padding : 0,
                                0,
                                position == receiver.getItemCount() - 1 ? padding : 0,
                                0
                        );

                        ((ImageView) itemView.findViewById(ViewIds.ivImage)).setImageResource(data.getResId());
                        return Unit.INSTANCE;
                    }

            }
          );
    }
}
