// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): a line's entries and look (only colour and width are drawn by this stand-in).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineDataSet implements ILineDataSet
{
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> entries;
    public final String label;
    public boolean drawValues = true;
    public boolean drawCircles = true;
    public boolean drawFilled;
    public boolean drawVerticalHighlightIndicator = true;
    public boolean drawHorizontalHighlightIndicator = true;
    public Drawable fillDrawable;
    public Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f;
    private int color = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> entries, String label)
    {
        this.entries = entries;
        this.label = label;
    }

    @Override public List<Entry> getEntries() { return entries; }
    @Override public int getColor() { return color; }
    @Override public float getLineWidth() { return lineWidth; }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { drawVerticalHighlightIndicator = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public void setMode(Mode mode) { this.mode = mode; }
    /**
     * The width is stored exactly as given, so getLineWidth returns the raw number. MPAndroidChart
     * instead caps the width at 10 and converts it from dp to pixels before storing it.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    public void setColor(int color) { this.color = color; }
}
