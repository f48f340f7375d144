/*
 * Image view measured with its width spec in both directions, so an exact width of 300 px from the
 * parent also sets its height to 300 px.
 */
package com.open.pxt.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SquareImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SquareImageView(Context context, AttributeSet attributeSet,
                           int defStyleAttr) {
        // The shorter constructors pass a null AttributeSet and defStyleAttr 0; checkNotNull
        // rejects a null context.
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNull(context);
    }

    // Measures with the width spec for both dimensions so the view stays square.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
