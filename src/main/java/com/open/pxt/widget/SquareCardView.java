/*
 * Card view measured with its width spec in both directions, so a parent giving it an exact width
 * of 300 px also gives it a height of 300 px.
 */
package com.open.pxt.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;


public final class SquareCardView extends CardView {

    public SquareCardView(Context context) {
        this(context, (AttributeSet) null);
    }

    public SquareCardView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SquareCardView(Context context, AttributeSet attributeSet,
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
