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
import com.open.pxt.page.SplashActivity
import app.callback.StepListener
import step.core.StepCore
import left.step.StepServiceHolder
import step.storage.getDailySteps
import step.storage.saveDailySteps
import y.e0.o
import y.e0.x.l
import y.j.e.g
import y.j.e.j
import java.util.concurrent.TimeUnit

class StepService: Service() {
    private val notificationManager by lazy {  j(this)  }
    private val appName by lazy {
        getString(R.string.app_name)
    }
    fun buildStepNotification(count: Int): Notification {
        val channelId = "Step"
        val pIntent = PendingIntent.getActivity(this, 100, Intent(this, SplashActivity::class.java), 0)

        val nb = g(this, channelId).apply {
            d(appName)
            // The shown count is the given count plus 246, so buildStepNotification(0) displays
            // 246 steps and 1000 displays 1246.
            c("今日步数: ${count.plus(246)}步")

            s.icon = R.mipmap.ic_launcher
            f(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            s.`when` = System.currentTimeMillis()
            h = Notification.PRIORITY_MAX
            e(Notification.FLAG_AUTO_CANCEL, false)
            f = pIntent
        }
        return nb.a()
    }

    override fun onCreate() {
        val stepListener = object : StepListener {
            override fun onStepChanged(count: Int, timestamp: Long) {
                updateStepNotification(count)
            }
        }

        // 初始化计步器传感器
        val manager = getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
        val isCounterSensor = packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
        val hasDefaultCounter = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null

        // Either the declared feature or an available default counter sensor is enough; without
        // both, no StepCore starts, yet the foreground notification and periodic work are still
        // set up.
        if (isCounterSensor || hasDefaultCounter) {
            val sharedPreferences = applicationContext.getSharedPreferences("LEFT_USER_SP", Context.MODE_PRIVATE)
            sharedPreferences.getString("last_step_except_code","")
            // 计步核心只初始化一次
            if (!StepServiceHolder.isInit) {
                Log.e("StepCoreInstance", "StepCoreInstance init method is called!")
                // The application context is stored, not the service, so the holder does not keep
                // this service alive after it is destroyed.
                StepServiceHolder.mContext = applicationContext
                val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                val stepCore = StepCore(sensorManager, StepServiceHolder.mContext, stepListener)
                StepServiceHolder.stepCore = stepCore
                stepCore.start()
                StepServiceHolder.isInit = true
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
            notificationManager.b.createNotificationChannel(notificationChannel)
        }

        // Runs after the channel is created, so on Android O and later the foreground notification
        // has its "Step" channel; id 999 is reused in updateStepNotification so updates replace
        // this notification.
        startForeground(999,buildStepNotification(0))

        try {
            // 设置每 15 分钟执行一次的定时任务
            val repeatRequest = o.a(
                PunchClockWorker::class.java,
                15,
                TimeUnit.MINUTES
            )
                .apply { c.add("PunchClockWorker") }
                .a()
            l.b(this).a(repeatRequest)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun updateStepNotification(count: Int) {
        AppState.countLiveData.j(count)
        notificationManager.b(999, buildStepNotification(count))
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val date = System.currentTimeMillis()
        // 获取当前步数

        saveDailySteps(this)
        val data = getDailySteps(this, date)
        updateStepNotification(data.steps)
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // runs again but the holder check prevents a second StepCore.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val defaultId = 0
    }
}
