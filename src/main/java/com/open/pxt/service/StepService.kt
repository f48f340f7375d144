/*
 * Runs a foreground service that keeps a step-counter sensor listener alive and shows the latest
 * step count in an ongoing notification. onCreate builds a StepListener whose callbacks flow into
 * updateStepNotification, registers the step core through the shared StepServiceHolder only if its
 * initialized flag is still false, creates the notification channel, enters the foreground with a
 * count of zero and enqueues a periodic PunchClockWorker. Each onStartCommand saves the day's
 * steps, reads them back and refreshes the notification. The channel must exist before
 * startForeground, because every notification here names that channel.
 */
package com.open.pxt.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.state.AppState
import com.open.pxt.R
import app.callback.StepListener
import left.step.StepCountListener
import left.step.StepServiceHolder
import app.step.storage.getDailySteps
import app.step.storage.saveDailySteps
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class StepService: Service() {
    private val notificationManager by lazy {  NotificationManagerCompat.from(this)  }
    private val appName by lazy {
        getString(R.string.app_name)
    }
    /**
     * The channel ID "Step" must match the channel created in onCreate, or the notification cannot
     * be posted on Android O and later.
     */
    fun buildStepNotification(count: Int): Notification {
        val channelId = "Step"
        // Tapping the notification opens this app's launch activity.
        val pIntent = PendingIntent.getActivity(this, 100, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE)

        val nb = NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(appName)
            setContentText("今日步数: ${count}步")

            setSmallIcon(R.mipmap.ic_launcher)
            setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            setWhen(System.currentTimeMillis())
            // This priority only affects pre-O devices; from O onward the channel's
            // IMPORTANCE_HIGH decides how it is shown.
            setPriority(Notification.PRIORITY_MAX)
            setAutoCancel(false)
            setContentIntent(pIntent)
        }
        return nb.build()
    }

    override fun onCreate() {
        val stepListener = object : StepListener {
            override fun onStepChanged(count: Int, timestamp: Long) {
                updateStepNotification(count)
            }
        }

        // 初始化计步器传感器
        val manager = getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
        // Either the declared feature or an actual default sensor is enough. If neither is
        // present, no listener is registered, but the service still goes foreground with a count
        // of zero.
        val isCounterSensor = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
        val hasDefaultCounter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null

        if (isCounterSensor || hasDefaultCounter) {
            val sharedPreferences = applicationContext.getSharedPreferences("LEFT_USER_SP", Context.MODE_PRIVATE)
            sharedPreferences.getString("last_step_except_code","")
            // 计步核心只初始化一次
            if (!StepServiceHolder.initialized) {
                Log.e("StepCoreInstance", "StepCoreInstance init method is called!")
                // Stored before the listener is built, because the constructor reads the context
                // back from the holder.
                StepServiceHolder.appContext = applicationContext
                val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val stepCore = StepCountListener(sensorManager, StepServiceHolder.appContext, stepListener)
                StepServiceHolder.stepCounter = stepCore
                stepCore.registerSensor()
                // The flag is set only after registerSensor returns, so if construction or
                // registration throws, a later onCreate tries again.
                StepServiceHolder.initialized = true
            }
        }

        val name = "计步服务"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "Step",
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            notificationChannel.description = name
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // ID 999 is reused by updateStepNotification, so each update replaces this notification
        // instead of adding another.
        startForeground(999,buildStepNotification(0))

        try {
            // 设置每 15 分钟执行一次的定时任务
            val repeatRequest = PeriodicWorkRequest.Builder(
                PunchClockWorker::class.java,
                15,
                TimeUnit.MINUTES
            )
                .addTag("PunchClockWorker")
                .build()
            // KEEP leaves an existing schedule with this unique name in place, so recreating the
            // service does not reset the 15-minute period.
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("PunchClockWorker", ExistingPeriodicWorkPolicy.KEEP, repeatRequest)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun updateStepNotification(count: Int) {
        // Assigning value directly, rather than posting it, requires the main thread.
        AppState.todayStepsLiveData.value = count
        notificationManager.notify(999, buildStepNotification(count))
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val date = System.currentTimeMillis()
        // 获取当前步数

        saveDailySteps(this)
        // This is read after saveDailySteps, so the notification shows the total that was just
        // stored.
        val data = getDailySteps(this, date)
        updateStepNotification(data.steps)
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val defaultId = 0
    }
}
