package com.open.pxt.common;

import android.util.Log;

import left.step.StepCountListener;
import left.step.StepServiceHolder;

import b0.q.c.h;

import y.r.i;
import y.r.n;
import y.r.w;

/**
 * Lifecycle observer whose only job is to re-register the shared step listener each time the app
 * returns to the foreground.
 */
public final class AppLifecycleObserver implements n {

    @w(i.a.ON_START)
    public final void onAppForeground() {
        String str = "step sensor flush";
        h.c(str);
        Log.e("leftsdk.LeftSdkManager", str);
        // Re-register the step sensor listener so pending counts get flushed
        StepCountListener stepCountListener = StepServiceHolder.stepCounter;
        if (stepCountListener != null) {
            stepCountListener.sensorManager.unregisterListener(stepCountListener);
        }
        StepCountListener stepCountListener2 = StepServiceHolder.stepCounter;
        if (stepCountListener2 != null) {
            stepCountListener2.registerSensor();
        }
    }
}
