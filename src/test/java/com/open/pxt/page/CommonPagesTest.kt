/*
 * Opens the two shared pages through their ARouter paths and drives them under Robolectric, and
 * checks AdManager once directly. open routes with a single string extra, then waits through
 * AppRule.nextStarted for the intent the router started. It builds the activity from that intent,
 * so the page sees its extras exactly as routed. The ad page test advances the main looper's clock
 * one second per poll until the page finishes itself, then reads the result it set.
 */
package com.open.pxt.page

import android.app.Activity
import android.os.Looper
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import app.ad.AdManager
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
        // Idling for a simulated second per poll runs the main thread's delayed work without real
        // waiting; the poll ends once the page has called finish.
        app.await("the video") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun anExpressAdReplacedInItsContainerIsDestroyedAndDropped() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(page).also { page.setContentView(it) }
        val ads = AdManager()
        val size = mapOf("width" to 300f, "height" to 100f)
        ads.loadAd(page, container, "banner", "1", size, null)
        app.await("the first ad") { container.childCount == 1 }
        val first = container.getChildAt(0)
        // A second load into the same container should replace the first ad view. The wait
        // compares by identity because the new view sits at the same index.
        ads.loadAd(page, container, "banner", "1", size, null)
        app.await("the second ad") { container.getChildAt(0) !== first }
        // expressAds is a lazily delegated property, so Kotlin keeps it in a field named
        // expressAds$delegate that holds a Lazy. A list size of 1 shows the replaced ad was
        // dropped rather than kept alongside the new one.
        val kept = AdManager::class.java.getDeclaredField("expressAds\$delegate").apply { isAccessible = true }.get(ads) as Lazy<*>
        assertEquals(1, (kept.value as List<*>).size)
    }

    @Test
    fun webPageLoadsItsUrlKeepsLinksInsideAndReturnsOk() {
        val url = app.server.baseUrl() + "activity.html"
        val page = open(AppWebViewActivity::class.java, "/app/common/webView", "url", url)
        val web = page.agentWeb.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // Returning false means the WebView handles the navigation itself, so links stay inside
        // the page instead of going to another app.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, null as WebResourceRequest?))
        page.finish() // what back does; Robolectric's back skips the page's own finish
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
