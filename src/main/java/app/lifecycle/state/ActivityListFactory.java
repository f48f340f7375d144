/*
 * Zero-argument function that creates an empty ArrayList of activities. ActivityStack hands
 * INSTANCE to a lazy initializer, so the shared list is created on first use.
 */
package app.lifecycle.state;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityListFactory extends Lambda<ArrayList<Activity>> implements Function0<ArrayList<Activity>> {
    public static final ActivityListFactory INSTANCE = new ActivityListFactory();

    public ActivityListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<Activity> invoke() {
        return new ArrayList<>();
    }
}
