/*
 * Image view that measures with its width constraint for the height as well, making it square.
 */
package com.open.pxt.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Throws if the context is null.
        Intrinsics.checkNotNull(context);
    }

    // Uses the width spec for both dimensions to keep the view square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an EXACTLY 300 px width spec gives a 300 by 300 view, and the height spec
        // passed in is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
