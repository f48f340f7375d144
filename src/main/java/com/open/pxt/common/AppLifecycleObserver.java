/*
 * Cycles the shared step-counter listener whenever an observed lifecycle reaches ON_START. It
 * first logs a message, then takes the listener from the static StepServiceHolder.stepCounter
 * field, unregisters it from its sensor manager, and calls registerSensor on it again. The field
 * is read again before each of the two steps. A null field skips that step, so nothing happens to
 * sensors before a counter exists.
 */
package com.open.pxt.common;

import android.util.Log;

import left.step.StepCountListener;
import left.step.StepServiceHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForeground() {
        String message = "step sensor flush";
        Intrinsics.checkNotNull(message);
        Log.e("leftsdk.LeftSdkManager", message);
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
