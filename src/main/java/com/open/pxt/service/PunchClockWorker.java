/*
 * Posts a check-in reminder notification from a WorkManager job, using settings read from
 * preferences. doWork reads an on/off flag, a JSON check-in config and the time of the last
 * reminder. When the flag is off or the config is empty, it cancels all work tagged
 * "PunchClockWorker" and returns failure. Otherwise it parses the config's HH:mm:ss time and moves
 * it onto today's date. If that moment has passed and the last reminder time is not today, it
 * notifies, stores now as the last reminder time, cancels the tagged work and returns failure. In
 * every other case, including a caught exception, it returns success.
 */
package com.open.pxt.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.open.pxt.R;
import com.open.pxt.datasource.entity.PunchClockEntity;

import app.core.base.util.DateUtils;
import app.core.base.util.GsonKt;
import app.core.base.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PunchClockWorker extends Worker {

    public final Context context;
    /**
     * Built on first use from the worker's context, so the manager is obtained only when a
     * notification is posted.
     */
    public final Lazy<NotificationManagerCompat> notificationManagerLazy =
            LazyKt.lazy(new NotificationManagerProvider());

    final class NotificationManagerProvider implements Function0<NotificationManagerCompat> {
        @Override
        public NotificationManagerCompat invoke() {
            Context context = PunchClockWorker.this.context;
            return NotificationManagerCompat.from(context);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // Defaults to true, so reminders run until the flag is stored as false.
            boolean punch_clock_enable = (Boolean) PreferenceHelper.get("punch_clock_enable", true);
            if (!punch_clock_enable) {
                cancelReminderWork();
                ListenableWorker.Result failure = ListenableWorker.Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
                return failure;
            }

            String punch_clock_config = (String) PreferenceHelper.get("punch_clock_config", "");
            if (punch_clock_config == null || punch_clock_config.length() == 0) {
                cancelReminderWork();
                ListenableWorker.Result failure = ListenableWorker.Result.failure();
                Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
                return failure;
            } else {

                // Defaults to 0, a millisecond time at the start of the epoch, when no reminder
                // has been recorded yet.
                long punch_clock_notice_time = ((Number) PreferenceHelper.get("punch_clock_notice_time", 0L)).longValue();
                boolean today = DateUtils.isToday(punch_clock_notice_time);

                PunchClockEntity punchClockEntity = (PunchClockEntity) GsonKt.fromJson(punch_clock_config, PunchClockEntity.class);
                Calendar nowTime = Calendar.getInstance();
                Calendar targetTime = Calendar.getInstance();

                String punchTime = punchClockEntity.getPunchTime();
                Date punchClock;
                if (punchTime != null) {
                    Locale locale = Locale.getDefault();
                    // Only the time of day is parsed, so SimpleDateFormat leaves the date at 1
                    // January 1970 and the lines below replace it.
                    punchClock = new SimpleDateFormat("HH:mm:ss", locale).parse(punchTime);
                } else {
                    punchClock = null;
                }
                targetTime.setTime(punchClock);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the parsed time
                // is moved onto today's date; for example, a punch time of 08:30:00 checked at
                // 09:00 today lies before now and leads to the reminder.
                targetTime.set(1, nowTime.get(1));
                targetTime.set(2, nowTime.get(2));
                targetTime.set(5, nowTime.get(5));
                // 今天尚未提醒过，且当前时间已过打卡时间
                if (!today && nowTime.after(targetTime)) {
                    // The package name is passed as the channel id, and the content text falls
                    // back to an empty string when no notice is set.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                            .setContentTitle("打卡通知")
                            .setContentText(punchClockEntity.getPunchNotice() != null ? punchClockEntity.getPunchNotice() : "")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(false)
                            .setContentIntent(PendingIntent.getActivity(context, 100,
                                    context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()),
                                    PendingIntent.FLAG_IMMUTABLE));
                    Notification notification = builder.build();
                    // A fixed notification id is used, so a new reminder replaces a previous one
                    // that is still shown.
                    PunchClockWorker.this.notificationManagerLazy.getValue().notify(666, notification);
                    Intrinsics.checkNotNullExpressionValue(nowTime, "nowTime");
                    Date time = nowTime.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "nowTime.time");
                    // The stored time is what the isToday check reads on the next run.
                    PreferenceHelper.put("punch_clock_notice_time", time.getTime());
                    cancelReminderWork();
                    ListenableWorker.Result failure = ListenableWorker.Result.failure();
                    Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
                    return failure;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the punch time has not yet come, when the last reminder time is today, or
        // after an exception has been printed.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "Result.success()");
        return success;
    }

    // 按标签取消打卡提醒任务
    public final void cancelReminderWork() {
        // Cancels every job carrying the tag, not only the running one, using the worker's stored
        // context.
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelAllWorkByTag("PunchClockWorker");
    }

    public PunchClockWorker(Context context, WorkerParameters params) {
        super(context, params);
        // The context is kept for the notification manager, the notification builder and the
        // WorkManager lookup.
        this.context = context;
    }
}
