// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): what the line chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet
{
    List<Entry> getEntries();
    int getColor();
    float getLineWidth();
}
