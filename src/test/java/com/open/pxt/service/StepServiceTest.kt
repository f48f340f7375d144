/*
 * Starts StepService with a shadow step-counter sensor and feeds it two readings. It then checks
 * today's count in AppState, the stored daily row, the text of notification 999 and a single
 * unique reminder work. A second test sends the boot broadcast and expects the service to start.
 * The @Before step resets the static step state, the database instance, preferences and
 * WorkManager, because they outlive a single test.
 */
package com.open.pxt.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.base.util.PreferenceHelper
import app.state.AppState
import app.step.storage.StepDatabase
import app.step.storage.getDailySteps
import left.step.StepAlgorithmManager
import left.step.StepServiceHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** The step service fed by the sensor, and its start at boot. */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {
    private val ctx: Application = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))

    @Before fun reset() {
        // These are static and survive between tests, so each test starts from a clean step state.
        StepServiceHolder.initialized = false
        StepAlgorithmManager.status = 1
        StepAlgorithmManager.recentSteps.clear()
        StepDatabase.instance = null
        PreferenceHelper.prefs = ctx.getSharedPreferences("pxt", 0)
        // a test WorkManager that enqueues at once and never runs a worker
        WorkManagerImpl.setDelegate(WorkManagerImpl(ctx, Configuration.Builder().setExecutor { }.build(), WorkManagerTaskExecutor { it.run() }, true))
    }

    @Test fun serviceCountsPublishesAndStoresSteps() {
        val sensorManager = shadowOf(ctx.getSystemService(SensorManager::class.java))
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensorManager.addSensor(sensor)
        val service = Robolectric.buildService(StepService::class.java).create()
        // Two readings, 1000 and 1042: the first is the baseline, so 1042 − 1000 = 42 steps today.
        for (steps in listOf(1000f, 1042f)) {
            Thread.sleep(600)
            sensorManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(steps)).setTimestamp(1).build())
        }
        assertEquals(42, AppState.todayStepsLiveData.value)
        // A start command makes the service store today's count and update its notification.
        service.startCommand(0, 1)
        assertEquals(42, getDailySteps(ctx, System.currentTimeMillis()).steps)
        assertEquals("今日步数: 42步", notifications.getNotification(999).extras.getString(Notification.EXTRA_TEXT))
        Robolectric.buildService(StepService::class.java).create()  // a second start keeps the one reminder work
        // Unique work keeps the reminder to one entry across both service starts.
        assertEquals(1, WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("PunchClockWorker").get().size)
    }

    @Test fun bootBroadcastStartsService() {
        ctx.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper delivers the broadcast to the receiver, which starts the service.
        shadowOf(ctx.mainLooper).idle()
        assertEquals(ComponentName(ctx, StepService::class.java), shadowOf(ctx).nextStartedService.component)
    }
}
