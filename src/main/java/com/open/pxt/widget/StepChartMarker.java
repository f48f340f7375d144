/*
 * Chart marker that shows the highlighted entry's Y value, formatted by NumberFormatter.format2
 * after a fixed label, and places itself centred above the point. refreshContent looks up the text
 * view once and keeps it in viewCache. getOffset computes its offset on the first call and reuses
 * it after that.
 */
package com.open.pxt.widget;

import app.component.ViewIds;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.core.base.util.NumberFormatter;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.open.pxt.R;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class StepChartMarker extends MarkerView {
    public MPPointF offset;
    public HashMap viewCache;

    public StepChartMarker(Context context) {
        super(context, R.layout.layout_step_marker);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        int tvValueId = ViewIds.tvValue;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The view is cached by id, so findViewById runs only until a non-null view has been
        // stored.
        View view = (View) viewCache.get(tvValueId);
        if (view == null) {
            view = findViewById(tvValueId);
            viewCache.put(tvValueId, view);
        }
        TextView tvValue = (TextView) view;
        String formattedValue = NumberFormatter.format2(entry.getY());
        tvValue.setText("步数: " + formattedValue);
        // The base MarkerView measures and lays out the marker here, so the text must already be
        // set when it is called.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        if (offset == null) {
            // The marker moves left by half its width (integer division) and up by its height plus
            // 12. A 101x40 marker gives (-50, -52). The offset uses the size at the first call and
            // is then reused.
            offset = new MPPointF(-(getWidth() / 2), -getHeight() - 12);
        }
        return offset;
    }
}
