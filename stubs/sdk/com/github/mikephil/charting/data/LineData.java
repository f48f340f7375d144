// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData
{
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets)
    {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<ILineDataSet> getDataSets()
    {
        return dataSets;
    }
}
