/*
 * Sets up process-wide state once at startup: onCreate stores the instance in ins and then runs
 * each init step in a fixed order. The base step sets ApiFactory's timeouts, proxy and
 * interceptors and opens the preference store, and later steps read from those: initAppState
 * restores saved values from PreferenceHelper, and initWs builds its connector from ApiFactory's
 * client. The ad helper is field-injected by Hilt during super.onCreate, so it is ready when
 * initAdSdk runs.
 */
package com.open.pxt

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.ProcessLifecycleOwner
import app.serialization.GsonJsonConverter
import app.serialization.HttpClientConfig
import app.ad.api.AdHelper
import app.core.AppConfig
import app.core.ApplicationHolder
import app.network.retrofit.ApiFactory
import app.lifecycle.state.ActivityStack
import app.core.base.util.PreferenceHelper
import app.ext.fromJson
import app.net.HeaderSignInterceptor
import app.net.ResponseInterceptor
import com.open.pxt.social.core.ServiceConfig
import com.open.pxt.social.core.SocialSdk
import com.open.pxt.social.core.auth.AuthPlatform
import com.open.pxt.social.core.platform.share.ShareCreator
import app.state.AppState
import app.state.CrashHandler
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.open.pxt.common.AppLifecycleObserver
import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.net.Proxy
import javax.inject.Inject
import lib.push.client.PushClient
import lib.push.client.log.PushLogger
import lib.push.client.net.OkHttpConnector

@HiltAndroidApp
class App : Hilt_App() {

    @Inject
    lateinit var mAdHelper: AdHelper

    override fun onCreate() {
        super.onCreate()
        // Set before any init step runs; since ins is lateinit, reading it before this line throws
        // UninitializedPropertyAccessException.
        ins = this
        initApplicationBase()
        initArouter()
        initAppState()
        initCrashHandler()
        initNotificationChannel()
        initWs()
        // ProcessLifecycleOwner reports foreground and background for the whole process, not for a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())
        // Depends on mAdHelper, which is only injected once super.onCreate has run.
        initAdSdk()
        initSocialSdk()
    }

    private fun initApplicationBase() {
        ApplicationHolder.application = this
        AppConfig.cacheKey = "pxt"
        // With this false, initArouter also leaves ARouter debug mode and logging off.
        AppConfig.enabled = false
        ApiFactory.connectTimeout = 30_000L
        // Read and write timeouts are ten times the connect timeout, 300_000 against 30_000.
        ApiFactory.readTimeout = 300_000L
        ApiFactory.writeTimeout = 300_000L
        // Proxy.NO_PROXY asks for direct connections instead of going through a proxy.
        ApiFactory.proxy = Proxy.NO_PROXY
        // Both go into networkInterceptors in this order: the header-signing interceptor is added
        // before the response interceptor.
        ApiFactory.networkInterceptors.add(HeaderSignInterceptor())
        ApiFactory.networkInterceptors.add(ResponseInterceptor())
        try {
            // Unregistering first keeps the same callbacks from being registered twice. The try
            // keeps a failure here from stopping the rest of onCreate.
            unregisterActivityLifecycleCallbacks(ActivityStack.lifecycleCallbacks)
            registerActivityLifecycleCallbacks(ActivityStack.lifecycleCallbacks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must come after cacheKey is set, because the preference file takes its name from it.
        // initAppState reads from these prefs.
        PreferenceHelper.prefs = getSharedPreferences(AppConfig.cacheKey, MODE_PRIVATE)
    }



    private fun initArouter() {
        if (AppConfig.enabled) {
            ARouter.openDebug()                      // Turn on debugging mode
            ARouter.openLog()                        // Print log
        }
        // No dex file can be scanned here for the route tables, so they are registered by name
        // first, the way ARouter's register plugin does it at build time.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app").forEach {
            // Each suffix is appended to a fixed prefix; for example Root$$app becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app. The receiver is null because
            // register is static. ARouter.init comes after this loop.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it")
        }
        ARouter.init(this)
    }


    private fun initAppState(){
        // Restores the saved user, ad config and token into AppState, so this has to run after
        // PreferenceHelper.prefs is set in initApplicationBase.
        AppState.userInfoLiveData.value = PreferenceHelper.getString(
            "user", ""
        ).fromJson<UserInfoEntity>()
        AppState.adLiveData.value = PreferenceHelper.getString(
            "ad_config", ""
        ).fromJson<AdEntity>()
        AppState.token = PreferenceHelper.getString("token", "")
    }

    private fun initCrashHandler() {
        // The current handler is saved before CrashHandler replaces it. Reversing the two lines
        // would store CrashHandler as its own previous handler.
        CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
    }

    private fun initNotificationChannel() {
        // 通知初始化，创建默认通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name is the channel id, the same value initWs passes to PushClient.init
            // as its default channel.
            val id = packageName
            val channel = NotificationChannel(id, "默认通知", NotificationManager.IMPORTANCE_LOW)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
    private fun initWs() {
        val defaultNotificationChannel: String = packageName
        PushClient.init(this, defaultNotificationChannel)
        PushLogger.level = PushLogger.Level.Off
        // Built from ApiFactory.getOkHttpClient(), which here runs after initApplicationBase has
        // configured ApiFactory.
        PushClient.connector = OkHttpConnector(ApiFactory.getOkHttpClient())
    }
    private fun initSocialSdk() {
        val config = ServiceConfig()
        // If externalCacheDir is null, File treats the parent as absent and the result is the
        // relative path socialgo.
        val cacheDir = File(
            externalCacheDir,
            "socialgo"
        )
        val cacheDirPath = cacheDir.absolutePath
        // True when the path is empty, when nothing exists there, or when length() reports 0.
        // mkdirs returns false without failing when the directory is already there.
        val cacheDirNotExists = TextUtils.isEmpty(cacheDirPath) || !(File(cacheDirPath)
            .let { it.exists() && it.length() > 0 })
        if (cacheDirNotExists) {
            cacheDir.mkdirs()
        }
        config.cacheDir = cacheDir.absolutePath
        config.platform = "android_app"
        config.redirectUrl = "https://api.weibo.com/oauth2/default.html"
        config.scope = "all"
        config.enableLog = false
        // The authority is the package name plus .fileprovider; for package com.open.pxt it is
        // com.open.pxt.fileprovider.
        val fileProvider = this.packageName + ".fileprovider"
        config.fileProvider = fileProvider
        config.qqAppId = "YOUR_QQ_APP_ID"
        config.wxEnabled = true
        config.wxSecretKey = "YOUR_WX_SECRET_KEY"
        config.wxAppId = "YOUR_WX_APP_ID"
        SocialSdk.setConfig(config)
        // The creators are put into the map that SocialSdk.getCreatorMap() returns, under keys 17
        // and 18, after the config is set.
        SocialSdk.getCreatorMap()[17] = ShareCreator()
        SocialSdk.getCreatorMap()[18] = AuthPlatform.Creator()
        SocialSdk.setJsonAdapter(GsonJsonConverter())
        SocialSdk.setRequestAdapter(HttpClientConfig())
    }


    private fun initAdSdk() {
        mAdHelper.initSdk(this, false,  mapOf("appId" to "YOUR_AD_APP_ID"))
    }

    companion object {
        //获取全局 Application
        @JvmStatic
        lateinit var ins: Application
    }
}
