// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a plain line chart view. It keeps its data and draws each data set as a polyline over the view,
// the x labels from the x axis's formatter along the bottom, and the marker over a touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike the library, only each data set's line is drawn, with no grid, axis lines, y labels,
 * circles or values, and scaleEnabled is stored but gives no zoom or drag.
 */
public class LineChart extends View
{
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Entry touched;
    public boolean scaleEnabled = true;

    public LineChart(Context context)
    {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setData(LineData data) { this.data = data; touched = null; invalidate(); }
    public LineData getData() { return data; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /** Draws at once; this stand-in does not animate. */
    public void animateY(int durationMillis) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (data == null) return;
        float[] range = range();
        float labelHeight = xAxis.isEnabled() && xAxis.drawLabels ? paint.getTextSize() * 1.5f : 0f;
        for (ILineDataSet set : data.getDataSets())
        {
            Path path = new Path();
            for (Entry e : set.getEntries())
            {
                if (path.isEmpty()) path.moveTo(px(e.getX(), range), py(e.getY(), range, labelHeight));
                else path.lineTo(px(e.getX(), range), py(e.getY(), range, labelHeight));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(path, paint);
        }
        if (labelHeight > 0)
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            // A label goes at every granularity step from the minimum, with no cap on how many,
            // whereas the library limits the label count.
            for (float x = range[0]; x <= range[1]; x += Math.max(xAxis.granularity, 1e-3f))
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(x), px(x, range), getHeight() - paint.getTextSize() / 2, paint);
        }
        if (marker != null && touched != null)
        {
            marker.refreshContent(touched, new Highlight(touched.getX(), touched.getY()));
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px(touched.getX(), range) + offset.x, py(touched.getY(), range, labelHeight) + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** Touching the chart marks the entry nearest to the touch along x. */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (data == null || event.getAction() != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event);
        float[] range = range();
        touched = null;
        for (ILineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries())
                if (touched == null || Math.abs(px(e.getX(), range) - event.getX()) < Math.abs(px(touched.getX(), range) - event.getX()))
                    touched = e;
        invalidate();
        return true;
    }

    /** minX, maxX, minY, maxY over all entries (y from 0); the x axis minimum applies when set. */
    private float[] range()
    {
        // The y range always starts at 0 and reaches the largest y, or at least 1, because the y
        // axes' settings are ignored, unlike in the library.
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, 0f, 1f};
        for (ILineDataSet set : data.getDataSets())
            for (Entry e : set.getEntries())
            {
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[3] = Math.max(r[3], e.getY());
            }
        if (!Float.isNaN(xAxis.axisMinimum)) r[0] = xAxis.axisMinimum;
        if (r[1] < r[0]) r[1] = r[0];
        return r;
    }

    private float px(float x, float[] r)
    {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (r[1] == r[0] ? width / 2 : (x - r[0]) / (r[1] - r[0]) * width);
    }

    private float py(float y, float[] r, float bottom)
    {
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - bottom;
        return getPaddingTop() + height - (y - r[2]) / (r[3] - r[2]) * height;
    }
}
