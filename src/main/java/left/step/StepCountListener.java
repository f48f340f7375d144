/*
 * Listens to the platform step-counter sensor, turns its cumulative readings into per-event step
 * increments and adds them to a running daily total. registerSensor first queues a purge of daily
 * records older than 30 days on the shared executor, then registers this listener at the fastest
 * rate. onSensorChanged compares each reading with the last reading and timestamp stored in the
 * LEFT_SENSOR preferences, and uses the static state in StepAlgorithmManager to ride out counter
 * resets. Positive increments go to dailyStatsCallback, which adds them to the stored daily total,
 * caps it by the time elapsed today and reports the result to the caller's StepListener.
 */
package left.step;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import app.runtime.android.util.CoroutineUtils;
import left.user.StepCodeStore;
import app.callback.StepListener;
import app.date.LeDate;
import app.date.LeDateException;
import app.executor.ExecutorHolder;
import app.step.storage.StepDatabase;
import app.step.storage.StepDbStorageKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class StepCountListener implements SensorEventListener {
    public final Context context;
    public final SensorManager sensorManager;
    /**
     * Receives the capped daily total from dailyStatsCallback; it may be null, in which case
     * totals are only persisted.
     */
    public final StepListener stepCallback;
    /**
     * Holds the step-counter sensor supplied by DefaultSensorLoader; getDefaultSensor returns null
     * on devices without such a sensor.
     */
    public final Lazy stepSensor = CoroutineUtils.lazy(new DefaultSensorLoader());

    public StepCountListener(SensorManager mSensorManager, Context mContext, StepListener stepListener) {
        Intrinsics.checkNotNullParameter(mSensorManager, "mSensorManager");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.sensorManager = mSensorManager;
        this.context = mContext;
        this.stepCallback = stepListener;
    }

    private final class DefaultSensorLoader extends Lambda<Sensor> implements Function0<Sensor> {
        DefaultSensorLoader() {
            super(0);
        }

        @Override
        public Sensor invoke() {
            return StepCountListener.this.sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
    }

    /**
     * Returns whether registration succeeded, and on failure resets the stored step exception code
     * to an empty string. The purge is only submitted, not awaited, so it may still be running
     * when the first sensor events arrive.
     */
    public final boolean registerSensor() {
        ExecutorHolder holder = ExecutorHolder.INSTANCE;
        // Deletes daily step records older than 30 days
        Runnable cleanupTask = new Runnable() {
            @Override
            public final void run() {
                Context context = StepCountListener.this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Double-checked creation of the shared StepDatabase instance, so concurrent tasks
                // build it only once.
                if (StepDatabase.instance == null) {
                    synchronized (StepDatabase.class) {
                        if (StepDatabase.instance == null) {
                            StepDatabase.instance = new StepDatabase(context);
                        }
                    }
                }
                StepDatabase database = StepDatabase.instance;
                Intrinsics.checkNotNull(database);
                try {
                    String deleteStr = "DELETE FROM daily_step_info WHERE start_of_day <= ?";
                    String[] strArr = new String[1];
                    // The cutoff is the start of the day 30 days back. Calendar is lenient by
                    // default, so a day of month below 1 rolls into the earlier month; for example
                    // day 5 minus 30 becomes a day near the end of the previous month.
                    long curTime = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
                    calendar.setTimeInMillis(curTime);
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 30);
                    strArr[0] = String.valueOf(new LeDate(calendar.getTimeInMillis()).startOfDay().getTime());
                    database.executeSql(deleteStr, strArr);
                    Intrinsics.checkNotNull("deleteExpiredDataFromDailyStep deleteStr:DELETE FROM daily_step_info WHERE start_of_day <= ?");
                } catch (Exception e) {
                    // A failed purge is printed and dropped; it has no effect on the sensor
                    // registration that follows.
                    e.printStackTrace();
                }
            }
        };
        try {
            Lazy lazyExecutor = ExecutorHolder.executor;
            // A missing executor is raised as an exception so that the catch below absorbs it and
            // registration still goes ahead.
            if ((ExecutorService) lazyExecutor.getValue() == null) {
                throw new LeDateException("IThreadPoolInterface  must be implemented!");
            }
            ((ExecutorService) lazyExecutor.getValue()).execute(cleanupTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // SENSOR_DELAY_FASTEST asks for events as often as the hardware delivers them;
        // registerListener returns false when the sensor is null.
        boolean registerSuccess = this.sensorManager.registerListener(this, (Sensor) this.stepSensor.getValue(), SensorManager.SENSOR_DELAY_FASTEST);
        if (!registerSuccess) {
            StepCodeStore.saveLastStepCode(this.context, "");
        }
        String res = "registerSensor success:" + registerSuccess;
        Intrinsics.checkNotNull(res);
        Log.e("leftsdk.StepCountStrategy ", res);
        return registerSuccess;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkNotNullParameter(sensor, "sensor");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Sensor sensor = event.sensor;
        Intrinsics.checkNotNullExpressionValue(sensor, "event.sensor");
        if (sensor.getType() == Sensor.TYPE_STEP_COUNTER && this.context != null) {
            // TYPE_STEP_COUNTER reports a cumulative count since the last reboot, so a value lower
            // than the stored one means the counter was reset.
            float sensorStep = event.values[0];
            long curTime = System.currentTimeMillis();
            StepAlgorithmManager manager = StepAlgorithmManager.INSTANCE;
            Context context = this.context;
            StepListener listener = this.dailyStatsCallback;
            if (context != null) {
                SharedPreferences sp = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sp, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                // The previous reading and its time persist across process restarts; -1 marks that
                // no reading has been stored yet.
                long lastTimeStamp = sp.getLong("step_counter_last_timestamp", 0L);
                SharedPreferences sp2 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sp2, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                float lastSensorStep = sp2.getFloat("step_counter_last_step", -1.0f);
                float step = sensorStep - lastSensorStep;
                // Negative readings, or jumps of more than ten million steps from the stored
                // reading, are treated as invalid and nothing is counted for them.
                if (sensorStep < 0.0f || Math.abs(step) > 1.0E7f) {
                    long now = System.currentTimeMillis();
                    long lastInvalidLogTime = StepAlgorithmManager.lastInvalidLogTime;
                    // Invalid readings are logged at most once every two minutes
                    if (Math.abs(now - lastInvalidLogTime) >= 120000 || lastInvalidLogTime == 0L) {
                        StepAlgorithmManager.lastInvalidLogTime = System.currentTimeMillis();
                        String msg = "invalid sensorStep: " + sensorStep + " lastSensorStep:" + lastSensorStep;
                        Intrinsics.checkNotNull(msg);
                        Log.e(StepAlgorithmManager.TAG, msg);
                    }
                    StepCodeStore.saveLastStepCode(context, "");
                    // A positive reading below the stored one becomes the new baseline, so the
                    // next reading is compared with it rather than failing again. For example,
                    // stored 20000000 and reading 500 gives a diff of -19999500, which is invalid,
                    // and 500 is stored.
                    if (sensorStep > 0 && sensorStep < lastSensorStep) {
                        SharedPreferences sp3 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp3, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                        SharedPreferences.Editor editor = sp3.edit();
                        editor.putLong("step_counter_last_timestamp", curTime);
                        editor.apply();
                        SharedPreferences sp4 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp4, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                        SharedPreferences.Editor editor2 = sp4.edit();
                        editor2.putFloat("step_counter_last_step", sensorStep);
                        editor2.apply();
                    }
                } else if (lastSensorStep == -1.0f) {
                    SharedPreferences sp3 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sp3, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                    SharedPreferences.Editor editor = sp3.edit();
                    editor.putLong("step_counter_last_timestamp", curTime);
                    editor.apply();
                    SharedPreferences sp4 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(sp4, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                    SharedPreferences.Editor editor2 = sp4.edit();
                    editor2.putFloat("step_counter_last_step", sensorStep);
                    editor2.apply();
                } else {
                    // maxSensorStep is read from LEFT_USER_SP once per process, then raised and
                    // written back whenever a larger reading arrives.
                    if (StepAlgorithmManager.maxSensorStep == -1) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        SharedPreferences sp5 = context.getApplicationContext().getSharedPreferences("LEFT_USER_SP", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp5, "context.applicationConte…Constant.LEFT_USER_SP, 0)");
                        StepAlgorithmManager.maxSensorStep = sp5.getInt("max_sensor_step", 0);
                    }
                    if (sensorStep > ((float) StepAlgorithmManager.maxSensorStep)) {
                        StepAlgorithmManager.maxSensorStep = (int) sensorStep;
                        Intrinsics.checkNotNullParameter(context, "context");
                        SharedPreferences sp6 = context.getApplicationContext().getSharedPreferences("LEFT_USER_SP", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp6, "context.applicationConte…Constant.LEFT_USER_SP, 0)");
                        SharedPreferences.Editor editor3 = sp6.edit();
                        editor3.putInt("max_sensor_step", StepAlgorithmManager.maxSensorStep);
                        editor3.apply();
                    }
                    // In status 0 a non-negative diff passes through unchanged. A drop switches to
                    // status 1, records the reading and counts nothing for this event.
                    int status = StepAlgorithmManager.status;
                    if (status == 0) {
                        if (!(step >= 0)) {
                            String unstableMsg = "StableState2UnstableState sensorStep:" + sensorStep + " lastSensorStep:" + lastSensorStep + " diff:" + step;
                            Intrinsics.checkNotNull(unstableMsg);
                            Log.e(StepAlgorithmManager.TAG, unstableMsg);
                            StepAlgorithmManager.recentSteps.add(new StepAlgorithmManager.StepRecord(curTime, sensorStep));
                            StepAlgorithmManager.status = 1;
                            step = 0.0f;
                        }
                    } else if (status == 1) {
                        // In status 1 every reading is recorded until the recent sequence stops
                        // decreasing.
                        List<StepAlgorithmManager.StepRecord> recentSteps = StepAlgorithmManager.recentSteps;
                        recentSteps.add(new StepAlgorithmManager.StepRecord(curTime, sensorStep));
                        // Stable again once the last three readings do not decrease
                        boolean stable;
                        // A single record occurs only when the list was empty while in status 1,
                        // as at process start, so that first reading is accepted at once.
                        if (recentSteps.size() == 1) {
                            stable = true;
                        } else if (recentSteps.size() >= 3) {
                            int lastIndex = recentSteps.size() - 1;
                            float lastSteps = recentSteps.get(lastIndex).steps;
                            boolean allIncreased = true;
                            for (int offset = 0; offset < 2; offset++) {
                                int index = lastIndex - offset;
                                if (recentSteps.get(index).steps < recentSteps.get(index - 1).steps) {
                                    allIncreased = false;
                                    break;
                                }
                            }
                            stable = allIncreased && (lastSteps > lastSensorStep || lastSteps < 30000);
                        } else {
                            stable = false;
                        }
                        if (stable) {
                            StringBuilder sb = new StringBuilder();
                            int start;
                            // Only the last 20 records go into the log message, to keep its length
                            // bounded.
                            if (recentSteps.size() <= 20) {
                                start = 0;
                            } else {
                                start = recentSteps.size() - 20;
                            }
                            int count = recentSteps.size();
                            for (int index = start; index < count; index++) {
                                sb.append("steps:");
                                sb.append(recentSteps.get(index).steps);
                                sb.append(" timeStamp:");
                                sb.append(recentSteps.get(index).timestamp);
                                sb.append("&&");
                            }
                            String stableMsg = "UnstableState2StableState:" + sb;
                            Intrinsics.checkNotNull(stableMsg);
                            Log.e(StepAlgorithmManager.TAG, stableMsg);
                            // After a drop the new reading itself is counted as the steps since
                            // the reset; otherwise the ordinary diff is kept. For example, a
                            // baseline of 5000 and a stable reading of 120 counts 120 steps.
                            if (sensorStep < lastSensorStep) {
                                step = sensorStep;
                            }
                            // Clearing the list before returning to status 0 makes the next drop
                            // start a fresh sequence.
                            StepAlgorithmManager.recentSteps.clear();
                            StepAlgorithmManager.status = 0;
                        } else {
                            // While unstable no steps count, and since the baseline is only
                            // advanced for positive diffs, it stays at the last reading from
                            // before the drop.
                            step = 0.0f;
                        }
                    } else {
                        step = 0.0f;
                    }
                    // Truncates fractional readings toward zero.
                    int diffStep = (int) step;
                    long timeDiff = curTime - lastTimeStamp;
                    // Gaps of more than two minutes since the stored reading are only logged; they
                    // do not change what is counted.
                    if (Math.abs(timeDiff) > 120000) {
                        String timeGapMsg = "lastStep:" + lastSensorStep + " lastTime:" + lastTimeStamp + " step:" + sensorStep + " curTime:" + curTime + " diffStep:" + diffStep;
                        Intrinsics.checkNotNull(timeGapMsg);
                        Log.e(StepAlgorithmManager.TAG, timeGapMsg);
                    }
                    // A reading of zero is logged. If the status is still 0 after the checks
                    // above, the exception code is cleared, zero becomes the new baseline, and the
                    // event ends without counting.
                    if (Math.abs(sensorStep) < 1.0E-7f) {
                        String error = "exception lastSensorStep:" + lastSensorStep + " lastTime:" + lastTimeStamp + " curSensorStep:" + sensorStep + " curTime:" + curTime + " diffStep:" + diffStep + "mStatus = " + StepAlgorithmManager.status;
                        Intrinsics.checkNotNull(error);
                        Log.e(StepAlgorithmManager.TAG, error);
                        long now = System.currentTimeMillis();
                        long lastExceptionLogTime = StepAlgorithmManager.lastExceptionLogTime;
                        if (Math.abs(now - lastExceptionLogTime) >= 120000 || lastExceptionLogTime == 0L) {
                            StepAlgorithmManager.lastExceptionLogTime = System.currentTimeMillis();
                        }
                        if (StepAlgorithmManager.status == 0) {
                            StepCodeStore.saveLastStepCode(context, "");
                            SharedPreferences sp7 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sp7, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                            SharedPreferences.Editor editor4 = sp7.edit();
                            editor4.putLong("step_counter_last_timestamp", curTime);
                            editor4.apply();
                            SharedPreferences sp8 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(sp8, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                            SharedPreferences.Editor editor5 = sp8.edit();
                            editor5.putFloat("step_counter_last_step", sensorStep);
                            editor5.apply();
                            return;
                        }
                    }
                    // Steps count only when the diff is positive and at least 500 ms have passed
                    // since the stored time. Otherwise the baseline stays in place, so later
                    // readings accumulate against it and no steps are lost.
                    if (diffStep > 0 && Math.abs(timeDiff) >= 500) {
                        long todayTime = new LeDate(curTime).startOfDay().getTime();
                        long todayTimeAgo = new LeDate(lastTimeStamp).startOfDay().getTime();
                        boolean isSameDay = todayTimeAgo == todayTime;
                        // True when the two day starts are more than 24 hours apart, that is, when
                        // the stored reading is older than yesterday.
                        boolean isDiffDay = Math.abs(todayTime - todayTimeAgo) > 86400000;
                        // The increment is forwarded unless the stored reading is older than
                        // yesterday, or is from yesterday and the increment exceeds 50000. In
                        // every case the baseline moves on, so a skipped increment is dropped for
                        // good.
                        if ((isSameDay || diffStep <= 50000) && !isDiffDay && listener != null) {
                            listener.onStepChanged(diffStep, curTime);
                        }
                        SharedPreferences sp9 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp9, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                        SharedPreferences.Editor editor6 = sp9.edit();
                        editor6.putLong("step_counter_last_timestamp", curTime);
                        editor6.apply();
                        SharedPreferences sp10 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                        Intrinsics.checkNotNullExpressionValue(sp10, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                        SharedPreferences.Editor editor7 = sp10.edit();
                        editor7.putFloat("step_counter_last_step", sensorStep);
                        editor7.apply();
                    }
                }
            }
        }
    }

    // Adds step diffs to today's total, capped at 4.3 steps per second since the start of the day
    public final StepListener dailyStatsCallback = new StepListener() {
        // Negative diffs are ignored. Otherwise the diff is added to the daily total kept in
        // LEFT_SENSOR, the total is capped and stored, and it is passed to stepCallback.
        @Override
        public void onStepChanged(int diffStep, long time) {
            StepCountListener owner = StepCountListener.this;
            Context context = owner.context;
            if (diffStep >= 0) {
                long lastRecordTime = StepDbStorageKt.getLastDailyStatsTimestamp(context);
                LeDate curDate = new LeDate(time);
                LeDate lastRecordDate = new LeDate(lastRecordTime);
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences sp = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sp, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                int lastDailyStep = sp.getInt("step_counter_last_daily_stats_step", 0);
                // On a new day, the previous day's total from the preferences is written to the
                // database if the database holds fewer steps, and counting restarts from zero.
                if (!curDate.isSameDay(lastRecordDate)) {
                    if (Integer.valueOf(StepDbStorageKt.getDailySteps(context, StepDbStorageKt.getLastDailyStatsTimestamp(context)).getSteps()).intValue() < lastDailyStep) {
                        StepDbStorageKt.saveDailySteps(context);
                    }
                    lastDailyStep = 0;
                }
                int todayStep = lastDailyStep + diffStep;
                // Seconds elapsed since the start of the day of this event.
                int seconds = (int) ((time - curDate.startOfDay().getTime()) / 1000);
                // At the exact start of the day, or when the event time lies before it, the cap is
                // skipped.
                if (seconds > 0) {
                    // For example, at 01:00 the 3600 elapsed seconds allow 15480 steps, so a
                    // todayStep of 16000 is logged and clamped to 15480.
                    int maxStep = (int) (seconds * 4.3F);
                    if (todayStep > maxStep) {
                        String msg = "\u5f53\u5929\u6b65\u6570\u8d85\u8fc7\u8bbe\u5b9a\u7684\u52a8\u6001\u9608\u503c:todayStep = "
                                + todayStep + " maxStep = " + maxStep + " currentTime = " + time;
                        Intrinsics.checkNotNull(msg);
                        Log.e("leftsdk.StepCountStrategy ", msg);
                    }
                    if (todayStep > maxStep) {
                        todayStep = maxStep;
                    }
                }
                SharedPreferences sp2 = context.getApplicationContext().getSharedPreferences("LEFT_SENSOR", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sp2, "context.applicationConte…pConstant.LEFT_SENSOR, 0)");
                SharedPreferences.Editor editor = sp2.edit();
                // Locking on the interned key literal makes the read, compare and write atomic for
                // callers in this process. Within one day the stored total only grows, but the
                // first write, or a write on a new day, replaces it.
                synchronized ("step_counter_last_daily_stats_step") {
                    int savedStep = sp2.getInt("step_counter_last_daily_stats_step", 0);
                    long savedTime = sp2.getLong("step_counter_last_daily_stats_timestamp", 0L);
                    if (savedTime == 0L || savedStep < todayStep || !new LeDate(savedTime).isSameDay(new LeDate(time))) {
                        editor.putInt("step_counter_last_daily_stats_step", todayStep);
                        editor.putLong("step_counter_last_daily_stats_timestamp", time);
                        editor.apply();
                    }
                }
                // The capped total is reported even when the stored value was larger and was left
                // unchanged.
                StepListener callback = owner.stepCallback;
                if (callback != null) {
                    callback.onStepChanged(todayStep, time);
                }
            }
        }
    };
}
