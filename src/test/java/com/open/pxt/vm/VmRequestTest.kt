/*
 * Calls each view model's actions through real repositories and Retrofit against StubServer. An
 * OkHttp interceptor adds the token header and turns any reply whose code is not 0 into an
 * IOException with an ApiException as its cause. await idles the main looper until a
 * ResultLiveData reaches the wanted state. assertLoginAsked checks that a call without a token
 * finishes the top page, opens LoginActivity and toasts. Tests then check the message or result
 * type each action produces.
 */
package com.open.pxt.vm

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.api.AppRepository
import app.api.DaySignApiWrapper
import app.api.SettingRepository
import app.api.PuzzleRepository
import app.api.TreeRepository
import app.core.base.util.DateUtils
import app.core.base.util.PreferenceHelper
import app.lifecycle.state.ActivityStack
import app.lifecycle.state.LoadResult
import app.lifecycle.state.LoadResult.LoadState
import app.lifecycle.state.ResultLiveData
import app.net.ApiException
import app.net.service.AppConfigApi
import app.net.service.HelpNoticeApi
import app.net.service.PuzzleApi
import app.net.service.TreeApi
import app.net.service.UserWalletApi
import app.state.AppState
import app.viewmodel.HexDigests
import app.viewmodel.launch
import app.vm.coroutines.AppVmLoginPlatform
import app.vm.coroutines.AppVmSaveInviteCode
import app.vm.coroutines.CashOutTask
import app.vm.coroutines.IdeaAppealCall
import app.vm.coroutines.LoginPlatformStore
import app.vm.coroutines.SaveInviteCodeCall
import app.vm.coroutines.TreesPlantCollectGoldCall
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.page.login.LoginActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stub.server.StubServer
import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** Each view model through its repositories and Retrofit against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VmRequestTest {
    /**
     * Each test instance starts its own server, and tearDown stops it.
     */
    private val server = StubServer.start()
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder().apply { AppState.token?.let { header("token", it) } }.build()
            val response = chain.proceed(request)
            // peekBody reads a copy of the body, so the Gson converter can still read the
            // original.
            val body = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()).asJsonObject
            val code = body["code"].asInt
            // OkHttp passes an IOException from an interceptor on to the caller, so view models
            // receive the server's code and message through its cause.
            if (code != 0) throw IOException(body["msg"].asString, ApiException(code, body["msg"].asString))
            response
        }.build()).build()
    private val userRepo = DaySignApiWrapper(retrofit.create(UserWalletApi::class.java))
    private val settingRepo = SettingRepository(retrofit.create(HelpNoticeApi::class.java))

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceHelper.prefs = app.getSharedPreferences("test", 0)
        AppState.token = null
        // ActivityStack must see activity lifecycles to know the top page that a login request
        // finishes.
        app.registerActivityLifecycleCallbacks(ActivityStack.lifecycleCallbacks)
        ARouter.openDebug()
        ARouter.init(app)
    }

    @After
    fun tearDown() {
        server.stop()
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    private fun await(liveData: ResultLiveData<*>, state: LoadState): LoadResult {
        // Polls for up to 10 s, idling the main looper each round so values posted to the main
        // thread arrive.
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value?.state != state) {
            assertTrue("no $state for type ${liveData.result.type}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return liveData.value!!
    }

    private fun login() = runBlocking {
        userRepo.api.sendMsgCode(PHONE)
        // The server records the SMS code it sent, so the test can log in with it.
        AppState.token = retrofit.create(AppConfigApi::class.java).phoneLogin(server.lastSmsCode(PHONE), PHONE).data?.token
    }

    /** A request without a token: the top page is finished, /app/login is opened and the state shows "请先登录". */
    private fun <T> assertLoginAsked(vm: ViewModel, liveData: ResultLiveData<T>, start: ViewModel.() -> Unit) {
        // A bare activity acts as the top page that must be finished.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        vm.start()
        assertEquals("请先登录", await(liveData, LoadState.SHOW_TOAST).message)
        assertTrue(page.isFinishing)
        val end = System.currentTimeMillis() + 5_000
        var opened: android.content.Intent? = null
        // Polls for up to 5 s, because the login page can start after the toast has been posted.
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            Thread.sleep(5)
        }
        assertEquals(LoginActivity::class.java.name, opened?.component?.className)
    }

    private fun appVm() = AppVm(AppRepository(retrofit.create(AppConfigApi::class.java)), userRepo, settingRepo)

    @Test
    fun appVm_loginAndInviteCode() {
        val vm = appVm()
        // With no token, saving an invite code must trigger the login request.
        assertLoginAsked(vm, vm.userDaySign) { vm.launch(vm.userDaySign, AppVmSaveInviteCode(vm, "ABC"), SaveInviteCodeCall(vm, false)) }
        vm.sendMsgCode("123")
        // "123" is not a valid phone number and is refused before any request.
        assertEquals("请输入正确的手机号", await(vm.sendCodeCache.value, LoadState.SHOW_TOAST).message)
        vm.sendMsgCode(PHONE)
        assertEquals(48, await(vm.sendCodeCache.value, LoadState.SUCCESS).type)
        vm.phoneLogin(server.lastSmsCode(PHONE), PHONE)
        val result = await(vm.login, LoadState.SUCCESS)
        assertEquals(0, result.type)
        // A successful login must store the returned token in AppState.
        assertEquals(AppState.token, (result.value as LoginEntity).token)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun appVm_loginTypeRouting() {
        val vm = appVm()
        for ((type, name) in listOf(33 to "QQ用户", 34 to "微信用户")) {
            vm.launch(vm.login, AppVmLoginPlatform(vm, type, "token$type"), LoginPlatformStore(vm, null) as suspend (LoginEntity?) -> Unit)
            shadowOf(Looper.getMainLooper()).idle() // LOADING replaces the previous SUCCESS
            assertTrue((await(vm.login, LoadState.SUCCESS).value as LoginEntity).nickname!!.startsWith(name))
        }
    }

    @Test
    fun settingVm() {
        val vm = SettingVm(settingRepo, userRepo)
        assertLoginAsked(vm, vm.daySignState) { vm.goldAdd(1) }
        vm.getTaskList("1")
        assertEquals(15, await(vm.taskState, LoadState.SUCCESS).type)
        vm.launch(vm.inviteState, IdeaAppealCall(vm, "qq 10001", ""))
        // Empty feedback content is refused with the toast shown.
        assertEquals("请填写反馈内容", await(vm.inviteState, LoadState.SHOW_TOAST).message)
    }

    @Test
    fun treeVm() {
        val vm = TreeVm(TreeRepository(retrofit.create(TreeApi::class.java)), settingRepo, userRepo)
        assertLoginAsked(vm, vm.getUserInfoState()) { vm.getUserInfo() }
        vm.getTreeList()
        assertEquals(26, await(vm.treeList, LoadState.SUCCESS).type)
        login()
        vm.launch(vm.collectGoldState, TreesPlantCollectGoldCall(vm, 1, 1))
        // After login, collecting gold from a tree that was never planted is refused by the
        // server.
        assertEquals("请先种下这棵树", await(vm.collectGoldState, LoadState.SHOW_TOAST).message)
    }

    @Test
    fun userVm_tradePasswordGoesOutAsMd5() {
        val vm = UserVm(userRepo, settingRepo)
        assertLoginAsked(vm, vm.walletData) { vm.sendTokenQueryWallet() }
        login()
        vm.setPayPassword("123456", "")
        assertEquals(49, await(vm.tradePasswordState, LoadState.SUCCESS).type)
        // the server keeps what was sent: only its MD5 passes the password check and reaches the next one
        val md5 = HexDigests.toHex(HexDigests.getMd5Digest().digest("123456".toByteArray()))
        vm.launch(vm.cashOutResult, CashOutTask(vm, "wechat", 1, md5))
        assertEquals("请先绑定收款账户", await(vm.cashOutResult, LoadState.SHOW_TOAST).message)
    }

    @Test
    fun jigsawVm() {
        val vm = JigsawVm(PuzzleRepository(retrofit.create(PuzzleApi::class.java)))
        assertLoginAsked(vm, vm.puzzleSiteHolder) { vm.callParents() }
        vm.loadPoem()
        assertEquals(501, await(vm.poemHolder, LoadState.SUCCESS).type)
        login()
        vm.extractPuzzle("999")
        assertEquals("拼图不存在", await(vm.punchResult, LoadState.SHOW_TOAST).message)
    }

    @Test
    fun aCancelledRequestReportsNoError() = runBlocking {
        val vm = appVm()
        val errors = mutableListOf<String?>()
        // The first call runs in a child coroutine that is cancelled; the second runs in
        // viewModelScope, which is cancelled below. Cancellation must reach neither error
        // callback.
        val caller = launch { vm.launch<Any>({ delay(10_000); error("not cancelled") }, error = { errors += it }) }
        delay(100)
        caller.cancelAndJoin()
        vm.launch(vm.userDaySign, { delay(10_000); error("not cancelled") }, onError = { errors += it })
        vm.viewModelScope.cancel()  // what clearing the view model does
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String?>(), errors)
    }

    @Test
    fun datesTakeTheGivenPatternAndLocale() {
        // Both times parse with the given pattern, and the gap in milliseconds divided by 3600000
        // gives 12 − 10 = 2 hours.
        assertEquals(2L, DateUtils.timeDifference("2026/12/13 12", "2026/12/13 10", "yyyy/MM/dd HH", 3600000, 0))
        val day = GregorianCalendar(2026, Calendar.DECEMBER, 13).time
        // With Locale.ENGLISH the month name is in English whatever the default locale.
        assertEquals("December", DateUtils.formatDate(day, "MMMM", Locale.ENGLISH, 0))
        assertEquals("December", DateUtils.formatTimestamp(day.time, "MMMM", Locale.ENGLISH, 0))
    }

    private companion object {
        const val PHONE = "13800000000"
    }
}
