package app.lifecycle.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import b0.k;
import b0.q.c.h;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStack {
    /**
     * This field stays null; all members are static.
     */
    public static final ActivityStack INSTANCE = null;
    public static final b0.c activities = d.r.a.v.a.f0(ActivityListFactory.INSTANCE);
    /**
     * The list tracks activities only after these callbacks are registered with the Application.
     */
    public static final ActivityLifecycleAdapter lifecycleCallbacks = new ActivityLifecycleAdapter() {
        @Override
        public void onActivityCreated(Activity act, Bundle bundle) {
            h.e(act, "act");
            h.e(act, "activity");
            // 新创建的 Activity 放在索引 0(栈顶)
            if (!getActivities().contains(act)) {
                // The contains check keeps an activity from being listed twice.
                getActivities().add(0, act);
            }
        }

        @Override
        public void onActivityDestroyed(Activity act) {
            h.e(act, "act");
            h.e(act, "activity");
            if (getActivities().contains(act)) {
                getActivities().remove(act);
            }
        }
    };

    /**
     * 结束所有 Activity
     * @param block 执行的代码
     */
    public static final void finishAll(b0.q.b.a<k> block) {
        // finish() only asks each activity to close. Their later destroy callbacks find the list
        // already cleared and skip removal.
        Iterator<Activity> it = getActivities().iterator();
        while (it.hasNext()) {
            it.next().finish();
        }
        // The list is cleared before the block runs, so the block sees no tracked activities.
        getActivities().clear();
        block.a();
    }

    public static final ArrayList<Activity> getActivities() {
        return (ArrayList) activities.getValue();
    }

    /** 获取当前顶层的 Activity */
    public static final Activity getTopActivity() {
        // Returns null when no activity is tracked.
        if (getActivities().isEmpty()) {
            return null;
        }
        return getActivities().get(0);
    }

    public abstract static class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPaused(Activity p0) {
            h.e(p0, "p0");
        }

        @Override
        public void onActivityResumed(Activity p0) {
            h.e(p0, "p0");
        }

        @Override
        public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
            h.e(p0, "p0");
            h.e(p1, "p1");
        }

        @Override
        public void onActivityStarted(Activity p0) {
            h.e(p0, "p0");
        }

        @Override
        public void onActivityStopped(Activity p0) {
            h.e(p0, "p0");
        }
    }
}
