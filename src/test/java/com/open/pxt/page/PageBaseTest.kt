package com.open.pxt.page

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.core.base.util.PreferenceHelper
import app.lifecycle.state.LoadResult
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.page.login.LoginPhoneActivity
import com.open.pxt.page.main.MainActivity
import com.open.pxt.page.setting.AboutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The base page's plumbing as real pages use it: results into handleAsync (each once), the preference delegate, the throttled click. */
@RunWith(RobolectricTestRunner::class)
class PageBaseTest {
    @get:Rule val app = AppRule()

    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** The about text goes from SettingVm's helpState (a ResultLiveData) through handleAsync onto the page. */
    @Test
    fun aboutPageShowsTheServerText() {
        val text = Robolectric.buildActivity(AboutActivity::class.java).setup().get().findViewById<TextView>(R.id.tvAbout)
        app.await("the about text") { text.text.startsWith("本应用帮助您记录每天的步数") }
    }

    /** A loading update and the success right after it, in one main-thread turn, log in once: one main screen opens. */
    @Test
    fun successRightAfterLoadingIsHandledOnce() {
        val page = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        page.viewModel.login.run {
            value = result.apply { state = LoadResult.LoadState.LOADING }
            setSuccess(null)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // past handleAsync's pause
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity?.component?.className)
        assertNull(started.nextStartedActivity)
    }

    /** Agreeing to the policy stores show_policy through the delegate; the next splash reads it and skips the dialog. */
    @Test
    fun policyAnswerIsKept() {
        splash()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PreferenceHelper.get("show_policy", true))
        val next = splash()
        assertFalse(next.showPolicy)
        assertNotNull(next.findViewById(R.id.clCounter))
    }

    /** Two quick taps on the splash's skip open the main screen once. */
    @Test
    fun secondTapWithinTheIntervalIsIgnored() {
        PreferenceHelper.put("show_policy", false)
        val skip = splash().findViewById<View>(R.id.clCounter)
        skip.performClick()
        skip.performClick()
        assertEquals(MainActivity::class.java.name, app.nextStarted().component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
