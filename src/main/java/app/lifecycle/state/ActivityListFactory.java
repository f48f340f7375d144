package app.lifecycle.state;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityListFactory extends b0.q.c.i implements b0.q.b.a<ArrayList<Activity>> {
    public static final ActivityListFactory INSTANCE = new ActivityListFactory();

    public ActivityListFactory() {
        super(0);
    }

    @Override
    public final ArrayList<Activity> a() {
        // This is called once through the lazy holder, so every caller shares this single list.
        return new ArrayList<>();
    }
}
