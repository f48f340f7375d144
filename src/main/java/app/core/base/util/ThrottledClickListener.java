/*
 * Runs the action on click unless the stored view was clicked again within intervalMillis. The
 * last click time lives in that view's tag, so every listener using the same view and tag key
 * shares it.
 */
package app.core.base.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ThrottledClickListener implements View.OnClickListener {

    /** 触发时间间隔 */
    public final Long intervalMillis;

    public final View view;
    public final Function0<Unit> action;

    /** @param intervalMillis 触发时间间隔 */
    public ThrottledClickListener(View view, Long intervalMillis, Function0<Unit> action) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Long interval = this.intervalMillis;
        // A null interval turns throttling off, and every click runs the action.
        if (interval != null) {
            View target = view;
            long intervalValue = interval;
            Intrinsics.checkNotNullParameter(target, "$this$clickEnable");
            long currentTimeMillis = System.currentTimeMillis();
            // 上次点击时间保存在 View 的 tag 中
            Long lastClick = (Long) target.getTag(66668888);
            long elapsed = currentTimeMillis - (lastClick != null ? lastClick.longValue() : 0L);
            // The time is stored before the check, so dropped clicks also restart the window. With
            // a 500 ms interval, clicks at 0, 300 and 600 ms run only the first, since each later
            // gap is 300 ms.
            target.setTag(66668888, Long.valueOf(currentTimeMillis));
            if (elapsed <= intervalValue) {
                return;
            }
        }
        this.action.invoke();
    }
}
