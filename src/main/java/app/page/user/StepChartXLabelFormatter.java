/*
 * Chart x-axis formatter that turns an x value into the label at that index of the constructor's
 * list. The activity argument is not stored.
 */
package app.page.user;

import com.open.pxt.page.user.StepRecordActivity;
import com.github.mikephil.charting.formatter.ValueFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StepChartXLabelFormatter extends ValueFormatter {
    public final ArrayList<String> xLabels;

    public StepChartXLabelFormatter(StepRecordActivity stepRecordActivity, ArrayList<String> labels) {
        this.xLabels = labels;
    }

    @Override
    public String getFormattedValue(float f) {
        // Values below 0, or equal to or past the list size, give an empty label. Other values are
        // truncated, so 2.7 picks index 2.
        if (f < 0.0f || f >= ((float) this.xLabels.size())) {
            return "";
        }
        String labelText = this.xLabels.get((int) f);
        Intrinsics.checkNotNullExpressionValue(labelText, "xLabels[value.toInt()]");
        return labelText;
    }
}
