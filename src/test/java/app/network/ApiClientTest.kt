/*
 * Exercises the app's HTTP stack end to end against StubServer. ApiFactory builds the clients with
 * HeaderSignInterceptor and ResponseInterceptor added. Error codes surface through exceptions, and
 * a phone login's token then authorizes user calls. PersistentCookieJar keeps cookies across
 * instances.
 */
package app.network

import android.os.Looper
import app.core.AppConfig
import app.core.ApplicationHolder
import app.net.ApiException
import app.net.HeaderSignInterceptor
import app.net.ResponseInterceptor
import app.net.service.AppConfigApi
import app.net.service.UserWalletApi
import app.network.retrofit.ApiFactory
import app.network.retrofit.cookie.PersistentCookieJar
import app.state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.io.IOException

/** Requests through the real ApiFactory client, set up as App and AppComponentImpl do, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /** Runs a request on the main dispatcher, as the view models' launcher does, and idles the looper until it ends. */
    private fun <T> call(request: suspend () -> T): Result<T> {
        var result: Result<T>? = null
        // Main.immediate starts the block at once on the test thread, which is the main thread
        // under Robolectric; anything suspended resumes only as the looper is idled below.
        MainScope().launch(Dispatchers.Main.immediate) { result = runCatching { request() } }
        while (result == null) shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    /**
     * Failures arrive as an IOException whose cause is the ApiException carrying the server's
     * code; any other shape throws here.
     */
    private fun code(result: Result<*>) = ((result.exceptionOrNull() as IOException).cause as ApiException).code

    @Test
    fun entitiesAndErrors() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer.start()
        AppConfig.baseUrl = server.baseUrl()
        ApiFactory.networkInterceptors.add(HeaderSignInterceptor())
        ApiFactory.networkInterceptors.add(ResponseInterceptor())
        val appApi = ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, AppConfigApi::class.java, null, 4) as AppConfigApi
        val userApi = ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, UserWalletApi::class.java, null, 4) as UserWalletApi

        assertTrue(call { appApi.getAppTabs() }.getOrThrow().data!!.isNotEmpty())
        // A code the server never issued fails with code 1; user info without a token fails with
        // 201.
        assertEquals(1, code(call { appApi.phoneLogin("000000", "13800000000") }))
        assertEquals(201, code(call { userApi.getUserInfo() }))

        call { userApi.sendMsgCode("13800000000") }.getOrThrow()
        // The login uses the code the server issued for that phone just above; the token set on
        // AppState makes the next user call succeed.
        AppState.token = call { appApi.phoneLogin(server.lastSmsCode("13800000000"), "13800000000") }.getOrThrow().data!!.token
        assertEquals("13800000000", call { userApi.getUserInfo() }.getOrThrow().data!!.phone)
        // AppState is global, so the token is cleared and the server stopped before another test
        // runs.
        AppState.token = null
        server.stop()
    }

    @Test
    fun cookiesPersist() {
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val url = "http://127.0.0.1/app/".toHttpUrl()
        PersistentCookieJar().saveFromResponse(url, listOf(Cookie.parse(url, "sid=abc; Path=/")!!))
        // A second jar instance reads what the first saved, so cookies outlive the instance.
        assertEquals("abc", PersistentCookieJar().loadForRequest(url).single().value)
    }
}
