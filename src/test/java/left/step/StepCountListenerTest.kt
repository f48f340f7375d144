/*
 * Robolectric tests that push fake step-counter events through StepCountListener and check the
 * totals it reports and the daily rows it saves. Each test clears shared static state first; feed
 * backdates the previous reading's time in the LEFT_SENSOR preferences, then delivers one event,
 * and the callback appends each reported total to counts.
 */
package left.step

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import app.callback.StepListener
import app.step.storage.StepDatabase
import app.step.storage.getDailySteps
import app.step.storage.saveDailySteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The step counter fed step-counter readings, and the one row per day it keeps in SQLite. */
@RunWith(RobolectricTestRunner::class)
class StepCountListenerTest {
    private val ctx: Application = RuntimeEnvironment.getApplication()
    /**
     * Not yet known to SensorManager; only the pruning test adds it.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
    private val counts = mutableListOf<Int>()
    private val listener = StepCountListener(ctx.getSystemService(SensorManager::class.java), ctx, StepListener { count, _ -> counts += count })
    private val day = 86_400_000L
    private fun sensorPrefs() = ctx.getSharedPreferences("LEFT_SENSOR", 0)

    /**
     * These fields outlive each test instance, so without this one test's state would leak into
     * the next.
     */
    @Before fun reset() {
        StepAlgorithmManager.status = 1
        StepAlgorithmManager.recentSteps.clear()
        StepAlgorithmManager.maxSensorStep = -1
        StepDatabase.instance = null
    }

    /** One reading, taken [age] ms after the previous one. */
    private fun feed(steps: Float, age: Long = 1000) {
        // commit, not apply, so the stored time is there before the event arrives.
        sensorPrefs().edit().putLong("step_counter_last_timestamp", System.currentTimeMillis() - age).commit()
        // The event timestamp stays 1; the gap the listener sees comes from the stored time above.
        listener.onSensorChanged(SensorEventBuilder.newBuilder(sensor, floatArrayOf(steps)).setTimestamp(1).build())
    }

    @Test fun countsStableReadings() {
        feed(100f)             // first reading: only the baseline
        feed(130f)             // +30
        feed(140f, age = 0)    // under 500 ms: left for the next reading
        feed(150f)             // +20
        feed(10f); feed(20f)   // the counter went back: unstable, nothing counted
        feed(25f)              // three rising readings: stable, the 25 since the reset count
        // Totals are cumulative: 30, then 30 + (150 − 130) = 50, then 50 + 25 = 75.
        assertEquals(listOf(30, 50, 75), counts)
    }

    @Test fun newDayStoresYesterdayAndStartsAtZero() {
        val now = System.currentTimeMillis()
        // Stages yesterday's stats at 500 steps and a last raw reading of 100.
        sensorPrefs().edit().putInt("step_counter_last_daily_stats_step", 500)
            .putLong("step_counter_last_daily_stats_timestamp", now - day).putFloat("step_counter_last_step", 100f).commit()
        feed(110f)
        // 110 − 100 = 10, so today starts from zero, not 500.
        assertEquals(listOf(10), counts)
        // The reading itself stored yesterday's row, before any save.
        assertEquals(500, getDailySteps(ctx, now - day).steps)
        saveDailySteps(ctx)
        feed(130f)
        saveDailySteps(ctx)    // the day's row is replaced, not added
        // 130 − 100 = 30.
        assertEquals(30, getDailySteps(ctx, now).steps)
    }

    @Test fun registerSensorDropsRowsOlderThan30Days() {
        val now = System.currentTimeMillis()
        for (age in listOf(31, 29)) {
            // Each row's steps equal its age in days, so rows can be told apart.
            sensorPrefs().edit().putInt("step_counter_last_daily_stats_step", age)
                .putLong("step_counter_last_daily_stats_timestamp", now - age * day).commit()
            saveDailySteps(ctx)
        }
        shadowOf(ctx.getSystemService(SensorManager::class.java)).addSensor(sensor)
        assertTrue(listener.registerSensor())
        // Pruning happens off the test thread; this polls up to about five seconds.
        for (i in 0..500) if (getDailySteps(ctx, now - 31 * day).steps != 0) Thread.sleep(10)
        assertEquals(0, getDailySteps(ctx, now - 31 * day).steps)
        assertEquals(29, getDailySteps(ctx, now - 29 * day).steps)
    }
}
