package com.open.pxt

import android.content.Intent
import android.os.Looper
import app.core.AppConfig
import app.net.service.AppConfigApi
import app.net.service.UserWalletApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/**
 * The app against the stand-in server: starts it and points the app's addresses at it; after the
 * test stops it and resets ARouter, which keeps the first test's application in a static field.
 */
class AppRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start()
        // Set before the test body, so the app's first requests go to this server.
        AppConfig.baseUrl = server.baseUrl()
        AppConfig.uploadUrl = server.uploadUrl()
    }

    override fun after() {
        server.stop()
        // ARouter's destroy() acts only in debug mode, so debug is turned on first.
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Signs a user in by phone through the app's own API client, as the login page does. */
    fun login(phone: String = "13800000000") = runBlocking {
        val api = ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, AppConfigApi::class.java, null, 4) as AppConfigApi
        (ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, UserWalletApi::class.java, null, 4) as UserWalletApi).sendMsgCode(phone)
        // The code is the one the server recorded for this phone by sendMsgCode above. The token
        // is null when the answer carries no data.
        AppState.token = api.phoneLogin(server.lastSmsCode(phone), phone).data?.token
    }

    /** Runs the main looper until [done] holds (requests answer on other threads), or fails after 10 s. */
    fun await(what: String = "condition", done: () -> Boolean) {
        // The limit is real time. done is checked before each idle, so a condition that already
        // holds returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next activity the app starts. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        await("an activity to start") {
            // Reading removes the start from the queue, so it is not returned again.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        // Non-null, since await ends only once an intent was read.
        return intent!!
    }
}
