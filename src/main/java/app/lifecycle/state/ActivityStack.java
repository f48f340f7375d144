/*
 * Keeps a process-wide list of live activities, newest at index 0, which fills only once
 * lifecycleCallbacks is registered with the Application. Creation adds an activity to the front
 * and destruction removes it. getTopActivity reads the front, and finishAll finishes every tracked
 * activity, empties the list and then runs a follow-up block.
 */
package app.lifecycle.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStack {
    public static final ActivityStack INSTANCE = null;
    public static final Lazy activities = LazyKt.lazy(ActivityListFactory.INSTANCE);
    public static final ActivityLifecycleAdapter lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityCreated(Activity act, Bundle bundle) {
            Intrinsics.checkNotNullParameter(act, "act");
            // 新创建的 Activity 放在索引 0(栈顶)
            if (!getActivities().contains(act)) {
                getActivities().add(0, act);
            }
        }

        @Override
        public void onActivityDestroyed(Activity act) {
            Intrinsics.checkNotNullParameter(act, "act");
            // Activities that are no longer listed, such as those cleared by finishAll, are
            // skipped here.
            if (getActivities().contains(act)) {
                getActivities().remove(act);
            }
        }
    };

    /**
     * 结束所有 Activity
     * @param block 执行的代码
     */
    public static final void finishAll(Function0<Unit> block) {
        Iterator<Activity> it = getActivities().iterator();
        while (it.hasNext()) {
            // finish() only requests destruction. The destroy callbacks that remove entries
            // therefore arrive later and do not change the list while it is iterated.
            it.next().finish();
        }
        getActivities().clear();
        // The block runs after the list is empty, so getTopActivity returns null inside it.
        block.invoke();
    }

    public static final ArrayList<Activity> getActivities() {
        return (ArrayList) activities.getValue();
    }

    /** 获取当前顶层的 Activity */
    public static final Activity getTopActivity() {
        if (getActivities().isEmpty()) {
            return null;
        }
        return getActivities().get(0);
    }

    /**
     * Gives the five unused callbacks empty bodies, leaving only onActivityCreated and
     * onActivityDestroyed for subclasses to write.
     */
    public abstract static class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPaused(Activity p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
        }

        @Override
        public void onActivityResumed(Activity p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
        }

        @Override
        public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
        }

        @Override
        public void onActivityStarted(Activity p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
        }

        @Override
        public void onActivityStopped(Activity p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
        }
    }
}
