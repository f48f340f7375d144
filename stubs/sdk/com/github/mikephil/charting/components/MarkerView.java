// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): the view shown over a touched entry, inflated from a layout.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout
{
    public MarkerView(Context context, int layoutResource)
    {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called with the touched entry; measures and lays the marker out for its new content. */
    public void refreshContent(Entry e, Highlight highlight)
    {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker's top left sits relative to the entry's point. */
    public MPPointF getOffset()
    {
        return new MPPointF(0, 0);
    }
}
