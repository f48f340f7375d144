// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): an axis's settings.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase
{
    /**
     * No grid or axis lines get drawn here, unlike MPAndroidChart.
     */
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public float granularity = 1f;
    public float axisMinimum = Float.NaN;
    public DashPathEffect gridDashPathEffect;
    public ValueFormatter valueFormatter = new ValueFormatter();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public void setGridDashedLine(DashPathEffect effect) { gridDashPathEffect = effect; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
