/*
 * Exercises the login pages end to end under Robolectric: small Activity extensions type into
 * fields and tap views, then each test waits on AppState, stored preferences, toasts or the next
 * started activity. sendCode is the shared path for anything needing an SMS code: it asks the page
 * for a code, reads that code back from app.server, and checks that the button's countdown lasts
 * sixty seconds before returning it. Several tests idle the main looper for a second before
 * checking navigation, so the pages' pause after a toast has run.
 */
package com.open.pxt.page.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.core.base.util.PreferenceHelper
import app.state.AppState
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.page.main.MainActivity
import com.open.pxt.page.setting.AgreementActivity
import com.open.pxt.page.setting.PolicyActivity
import com.open.pxt.page.user.BindPhoneActivity
import com.open.pxt.social.core.callback.ResponseCallback
import com.open.pxt.social.core.uikit.BaseActionActivity
import com.open.pxt.social.qq.uikit.QQActionActivity
import com.open.pxt.social.wechat.uikit.WxActionActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Login by phone, QQ and WeChat, and binding a phone, on the real pages against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val app = AppRule()

    private fun <T : Activity> page(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Lets the pages' delays (toast pause, countdown) run. */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun awaitToast(text: String) = app.await("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Asks for the code on [page], checks the 60 s countdown on its button and returns the code the server issued. */
    private fun sendCode(page: Activity, phone: String): String {
        page.type(R.id.etPhoneNumber, phone)
        page.tap(R.id.btVerifyCode)
        // The code is read from app.server, so the wait ends only once the request has reached it.
        app.await("the SMS code") { app.server.lastSmsCode(phone) != null }
        // Runs what the page posted after the reply, such as starting the countdown, before the
        // button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val button = page.findViewById<Button>(R.id.btVerifyCode)
        assertFalse(button.isEnabled)
        assertEquals("60s", button.text.toString())
        // Sixty seconds of looper time run the whole countdown, after which the button must be
        // enabled again with its original label.
        idleFor(60)
        assertTrue(button.isEnabled)
        assertEquals("获取验证码", button.text.toString())
        return app.server.lastSmsCode(phone)
    }

    @Test
    fun phoneLoginStoresTheTokenAndOpensTheMainScreen() {
        val page = page(LoginPhoneActivity::class.java)
        page.type(R.id.etVerifyCode, sendCode(page, PHONE))
        page.tap(R.id.btPhoneLogin)
        app.await("the token") { !AppState.token.isNullOrEmpty() }
        assertEquals(AppState.token, PreferenceHelper.getString("token", ""))
        idleFor(1)
        assertEquals(MainActivity::class.java.name, app.nextStarted().component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun wrongCodeShowsTheServersMessage() {
        val page = page(LoginPhoneActivity::class.java)
        page.type(R.id.etPhoneNumber, PHONE)
        // No code was requested for PHONE in this test, so the server's rejection must surface as
        // the toast below.
        page.type(R.id.etVerifyCode, "000000")
        page.tap(R.id.btPhoneLogin)
        awaitToast("验证码错误")
        idleFor(1)
        assertTrue(AppState.token.isNullOrEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun noLoginStartsBeforeTheAgreementIsTicked() {
        val page = page(LoginActivity::class.java)
        // Both taps come before the agreement row llCheck is ticked; neither may store a token or
        // open a page.
        page.tap(R.id.btPhoneLogin)
        page.tap(R.id.btLoginQQ)
        awaitToast("您还未同意PXT用户协议和隐私政策")
        idleFor(1)
        assertTrue(AppState.token.isNullOrEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun qqLoginHandsItsTokenToQqLogin() {
        val page = page(LoginActivity::class.java)
        // Ticking the agreement first is what lets the QQ button go on to log in, unlike the test
        // above.
        page.tap(R.id.llCheck)
        page.tap(R.id.btLoginQQ)
        app.await("the QQ user") { AppState.loginEntity?.nickname?.startsWith("QQ用户") == true }
        idleFor(1)
        assertEquals(MainActivity::class.java.name, app.nextStarted().component?.className)
    }

    @Test
    fun agreementAndPolicyLinksOpenTheirPages() {
        val page = page(LoginActivity::class.java)
        page.tap(R.id.tvAgreement)
        assertEquals(AgreementActivity::class.java.name, app.nextStarted().component?.className)
        page.tap(R.id.tvPolicy)
        assertEquals(PolicyActivity::class.java.name, app.nextStarted().component?.className)
    }

    @Test
    fun bindPhoneWithItsCode() {
        // Binding needs a logged-in user, so login runs before the page is built.
        app.login()
        val page = page(BindPhoneActivity::class.java)
        page.type(R.id.etVerifyCode, sendCode(page, "13900000002"))
        page.tap(R.id.btSubmit)
        awaitToast("绑定手机号成功")
        idleFor(1)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun callbackActivitiesAreRegisteredAndPassTheResponseBack() {
        val context = RuntimeEnvironment.getApplication()
        // Only checks that QQActionActivity resolves in the manifest; the response path is checked
        // on WxActionActivity.
        assertNotNull(context.packageManager.resolveActivity(Intent(context, QQActionActivity::class.java), 0))
        var got: Any? = null
        BaseActionActivity.responseCallback = ResponseCallback { got = it }
        val page = page(WxActionActivity::class.java)
        val resp = SendAuth.Resp().apply { code = "wx-code" }
        page.onResp(resp)
        // The static callback is cleared before asserting, so a failing assertion cannot leave it
        // set for later tests.
        BaseActionActivity.responseCallback = null
        assertSame(resp, got)
        assertTrue(page.isFinishing)
    }

    private companion object {
        const val PHONE = "13800000000"
    }
}
