/*
 * Drives SplashActivity under Robolectric: answerPolicy builds a fresh splash and taps one button
 * of the latest shown dialog, and each test checks where that answer leads. Agreeing waits for the
 * ad container to get a child, runs three seconds of main-looper time, expects MainActivity to
 * start and the splash to finish, then checks that a second splash adds no dialog. Refusing
 * expects the splash to finish with no activity started.
 */
package com.open.pxt.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.page.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start: the first-run privacy dialog, the splash with the server's ad, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule val app = AppRule()

    /**
     * The dialog is taken from ShadowDialog right after setup, so the splash must show its policy
     * dialog during setup.
     */
    private fun answerPolicy(button: Int): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        return splash
    }

    @Test fun agreeingShowsTheAdThenMain() {
        val splash = answerPolicy(R.id.btConfirm)
        app.await("the splash ad") { splash.findViewById<ViewGroup>(R.id.adContainer).childCount > 0 }
        // Runs work the splash posted within the next three seconds of looper time, which must
        // include opening the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, app.nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(1, ShadowDialog.getShownDialogs().size)  // the answer is kept: no dialog on the next start
    }

    @Test fun refusingEndsTheApp() {
        assertTrue(answerPolicy(R.id.btCancel).isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
