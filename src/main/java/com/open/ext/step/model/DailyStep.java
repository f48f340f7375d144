/*
 * Holds one day's step count with the time it was last updated, the start of that day in epoch
 * milliseconds, and the device's raw time-zone offset. The two-argument constructor derives the
 * day start and the offset from the timestamp and the default zone. The no-argument constructor
 * leaves every field at zero for the setters to fill.
 */
package com.open.ext.step.model;

import androidx.annotation.Keep;

import app.date.LeDate;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimeZone;

@Keep
public final class DailyStep {
    private int steps;

    private long lastUpdateTimestamp;

    private long curDate;

    private int timeZone;

    public DailyStep(int steps, long lastUpdateTimestamp) {
        this.steps = steps;
        this.lastUpdateTimestamp = lastUpdateTimestamp;
        LeDate leDate = new LeDate(lastUpdateTimestamp);
        // curDate is the start of the day that contains lastUpdateTimestamp, so each update within
        // one day maps to the same curDate.
        this.curDate = leDate.startOfDay().getTime();
        TimeZone timeZone = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(timeZone, "TimeZone.getDefault()");
        // The raw offset leaves out daylight saving. For example, a default zone of UTC+8 gives
        // 28800000 milliseconds.
        this.timeZone = timeZone.getRawOffset();
    }

    public DailyStep() {

    }

    public final long getCurDate() {
        return curDate;
    }

    public final long getLastUpdateTimestamp() {
        return lastUpdateTimestamp;
    }

    public final int getSteps() {
        return steps;
    }

    public final int getTimeZone() {
        return timeZone;
    }

    public final void setCurDate(long curDate) {
        this.curDate = curDate;
    }

    public final void setLastUpdateTimestamp(long lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public final void setSteps(int steps) {
        this.steps = steps;
    }

    public final void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
