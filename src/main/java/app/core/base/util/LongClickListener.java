/*
 * Adapts a Kotlin Boolean function to a long-click listener. The function's result tells Android
 * whether the long click was consumed.
 */
package app.core.base.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LongClickListener implements View.OnLongClickListener {
    public final Function0<Boolean> action;

    public LongClickListener(Function0<Boolean> action) {
        this.action = action;
    }

    @Override
    public final boolean onLongClick(View v) {
        return this.action.invoke();
    }
}
