// Stand-in for RulerView (com.lsp, not served): a horizontal ruler from the min to the max scale,
// in steps of 0.1. Dragging moves it; it reports the value under its centre line while scrolling and
// when the finger lifts.
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class RulerView extends View
{
    public interface OnChooseResulterListener
    {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    /** Pixels between two 0.1 steps. */
    private static final float STEP_PX = 12f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minScale;
    private int maxScale = 100;
    private float value;
    private float lastX;
    private OnChooseResulterListener listener;

    public RulerView(Context context)
    {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
    }

    public void setMinScale(int minScale) { this.minScale = minScale; setValue(value); }
    public void setMaxScale(int maxScale) { this.maxScale = maxScale; setValue(value); }
    public void setFirstScale(float firstScale) { setValue(firstScale); }
    public void setOnChooseResulterListener(OnChooseResulterListener listener) { this.listener = listener; }

    public String getResult()
    {
        return String.format(Locale.US, "%.1f", value);
    }

    private void setValue(float v)
    {
        value = Math.round(Math.max(minScale, Math.min(maxScale, v)) * 10) / 10f;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(value - (event.getX() - lastX) / STEP_PX / 10f);
                lastX = event.getX();
                if (listener != null) listener.onScrollResult(getResult());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onEndResult(getResult());
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float centre = getWidth() / 2f;
        int first = Math.round(minScale * 10), last = Math.round(maxScale * 10);
        for (int step = first; step <= last; step++)
        {
            float x = centre + (step / 10f - value) * 10f * STEP_PX;
            if (x < 0 || x > getWidth()) continue;
            canvas.drawLine(x, 0, x, getHeight() * (step % 10 == 0 ? 0.5f : 0.25f), paint);
        }
        canvas.drawLine(centre, 0, centre, getHeight() * 0.7f, paint);
    }
}
