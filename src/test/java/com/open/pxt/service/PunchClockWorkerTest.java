/*
 * Runs PunchClockWorker.doWork directly with hand-built parameters and checks whether notification
 * 666 is posted. The test first sets up preferences and a synchronous WorkManager, because the
 * worker reads its config and toggle from preferences and may call WorkManager. It runs once with
 * the toggle off and once with it on.
 */
package com.open.pxt.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.core.base.util.PreferenceHelper;
import java.util.Collections;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The clock-in reminder: posted once the configured time has passed, and only while the preference allows. */
@RunWith(RobolectricTestRunner.class)
public class PunchClockWorkerTest {
    private final Application ctx = RuntimeEnvironment.getApplication();

    private ListenableWorker.Result runWorker() {
        // Parameters: a random id, empty input, no tags, run attempt 0 and an inline executor; the
        // remaining services are null.
        return new PunchClockWorker(ctx, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).doWork();
    }

    @Test
    public void remindsOnlyWhileEnabled() {
        ShadowNotificationManager notifications = shadowOf(ctx.getSystemService(NotificationManager.class));
        PreferenceHelper.prefs = ctx.getSharedPreferences("pxt", 0);
        // Installs a WorkManager that runs its tasks inline, so the worker's WorkManager calls
        // finish before doWork returns.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, new Configuration.Builder().build(), new WorkManagerTaskExecutor(Runnable::run), true));
        // A punch time of midnight has always passed during the day, so the reminder is due as
        // soon as it is enabled.
        PreferenceHelper.put("punch_clock_config", "{\"punchTime\":\"00:00:00\",\"punchNotice\":\"clock in\"}");
        PreferenceHelper.put("punch_clock_enable", false);
        assertEquals(ListenableWorker.Result.failure(), runWorker());  // off: the reminder work is cancelled
        assertNull(notifications.getNotification(666));
        PreferenceHelper.put("punch_clock_enable", true);
        runWorker();
        assertEquals("clock in", notifications.getNotification(666).extras.getString(Notification.EXTRA_TEXT));
    }
}
