package com.open.pxt.page

import android.app.Activity
import android.os.Looper
import android.webkit.WebResourceRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.open.pxt.AppRule
import com.open.pxt.page.common.AppAdActivity
import com.open.pxt.page.common.AppWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad page and the web page, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class CommonPagesTest {
    @get:Rule val app = AppRule()

    private fun <T : Activity> open(page: Class<T>, path: String, key: String, value: String): T {
        ARouter.getInstance().build(path).withString(key, value).navigation(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(page, app.nextStarted()).setup().get()
    }

    @Test
    fun adPagePlaysTheVideoOfItsTypeAndReturnsOk() {
        val page = open(AppAdActivity::class.java, "/app/common/ad", "type", "video")
        app.await("the video") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun webPageLoadsItsUrlKeepsLinksInsideAndReturnsOk() {
        val url = app.server.baseUrl() + "activity.html"
        val page = open(AppWebViewActivity::class.java, "/app/common/webView", "url", url)
        val web = page.agentWeb.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, null as WebResourceRequest?))
        page.finish() // what back does; Robolectric's back skips the page's own finish
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
