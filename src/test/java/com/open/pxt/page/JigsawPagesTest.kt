/*
 * Drives the three clock-in pages end to end against the StubServer. Each user action should open
 * a JigsawDialog with a piece, and the dialog's video button leads through the ad page to a second
 * piece. The @Before step loads the ad config into AppState as the app would at start, because the
 * dialog offers its video only with that config. watchVideo builds the ad activity separately and
 * hands its result code back to the calling page, since Robolectric does not deliver one
 * activity's result to another. The completion test reaches into the server's user list by
 * reflection to grant a full set of pieces.
 */
package com.open.pxt.page

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.net.service.AppConfigApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import com.alibaba.android.arouter.launcher.ARouter
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.page.common.AppAdActivity
import com.open.pxt.page.jigsaw.EarlyClockActivity
import com.open.pxt.page.jigsaw.JigsawActivity
import com.open.pxt.page.jigsaw.ParentAccompanyActivity
import com.open.pxt.widget.JigsawDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Early clock, parent accompany and the jigsaw page, each piece dialog's video through the ad page. */
@RunWith(RobolectricTestRunner::class)
class JigsawPagesTest {
    @get:Rule val app = AppRule()

    /** The ad config the app loads at start; the piece dialog offers its video only with a get_up_ad code. */
    @Before
    fun adConfig() = runBlocking {
        val api = ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, AppConfigApi::class.java, null, 4) as AppConfigApi
        // setValue has to run on the main thread. Robolectric runs the test on the main looper's
        // thread, so the config is in place before any page opens.
        AppState.adLiveData.value = api.getAdConfig().data
    }

    private fun <T : Activity> open(page: Class<T>) = Robolectric.buildActivity(page).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FragmentActivity.dialog(): JigsawDialog {
        // Waits until the dialog is resumed, not just added, so its views exist when the caller
        // looks them up. single() then fails if more than one piece dialog is attached.
        app.await("the piece dialog") { supportFragmentManager.fragments.any { it is JigsawDialog && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<JigsawDialog>().single()
    }

    /** Taps the dialog's video button, plays the ad page it opens and hands the page its result. */
    private fun watchVideo(page: FragmentActivity) {
        page.dialog().findCachedView(R.id.btGetReward)!!.performClick()
        // The ad page is expected to be started for a result, so the shadow's queue of for-result
        // starts is read rather than the plain one.
        val started = shadowOf(page).nextStartedActivityForResult
        assertEquals("video", started.intent.getStringExtra("type"))
        val ad = Robolectric.buildActivity(AppAdActivity::class.java, started.intent).setup().get()
        app.await("the video") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); ad.isFinishing }
        shadowOf(page).receiveResult(started.intent, shadowOf(ad).resultCode, null)
        // The video button turning GONE is taken as the sign that the second piece arrived and the
        // dialog redrew.
        app.await("the second piece") { page.dialog().findCachedView(R.id.btGetReward)?.visibility == View.GONE }
    }

    private fun punch(phone: String): EarlyClockActivity {
        app.login(phone)
        // dialog() is called for its wait, so punch returns only once the piece dialog shows and
        // the server has recorded the clock-in.
        return open(EarlyClockActivity::class.java).apply { findViewById<View>(R.id.btPunch).performClick(); dialog() }
    }

    @Test
    fun earlyClockPunchGivesAPieceAndTheVideoAnother() = watchVideo(punch("13800000001"))

    @Test
    fun earlyClockShowsTodaysFirstTwoAndFriends() {
        punch("13800000001")
        punch("13800000002")
        val page = open(EarlyClockActivity::class.java)
        // The ranking loads asynchronously, so the test waits on the second slot and then reads
        // the first directly.
        app.await("the first two") { page.text(R.id.prefixRank2) == "用户10002" }
        assertEquals("用户10001", page.text(R.id.prefixRank1))
        app.await("the friends") { page.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 1 }
    }

    @Test
    fun secondPunchTheSameDayIsRefused() {
        val page = punch("13800000001")
        page.dialog().dismiss()
        Thread.sleep(600) // past the button's 500 ms throttle
        page.findViewById<View>(R.id.btPunch).performClick()
        // The refusal is shown as a toast, so the test polls the latest toast's text.
        app.await("the refusal") { ShadowToast.getTextOfLatestToast() == "今天已经早起打过卡了" }
    }

    @Test
    fun parentAccompanyCallGivesAPieceAndTheVideoAnother() {
        app.login()
        val page = open(ParentAccompanyActivity::class.java)
        app.await("the poem and the task") { page.text(R.id.tvPoemName).isNotEmpty() && page.text(R.id.tvTodayTask).isNotEmpty() }
        page.findViewById<View>(R.id.btTodayTask).performClick()
        watchVideo(page)
        // A fresh page is opened so its history list is fetched after the call was recorded.
        val history = open(ParentAccompanyActivity::class.java).findViewById<RecyclerView>(R.id.rvHistory)
        app.await("the history") { history.adapter!!.itemCount == 1 }
    }

    @Test
    fun jigsawWithAllNinePiecesCompletesForItsReward() {
        app.login()
        givePieces(1)
        // The page receives an entity with id 1, the same puzzle whose pieces givePieces filled.
        ARouter.getInstance().build("/app/jigsaw").withObject("jigsaw", JigsawEntity(id = 1)).navigation(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(JigsawActivity::class.java, app.nextStarted()).setup().get()
        app.await("the pieces") { page.text(R.id.tvCount).startsWith("已集齐 9/9") }
        page.findViewById<View>(R.id.btComplete).performClick()
        app.await("the reward") { ShadowToast.getTextOfLatestToast() == "拼图完成，获得100金币" }
        // The count dropping from 9/9 to 0/9 shows that completing spends the pieces.
        app.await("the pieces left") { page.text(R.id.tvCount) == "已集齐 0/9 块碎片，已完成 1 次" }
    }

    /** Nine pieces take days of clock-ins; the server's user is given one of each. */
    @Suppress("UNCHECKED_CAST")
    private fun givePieces(puzzle: Int) {
        // Reads a private field by name from the object's own class only, so inherited fields are
        // not found.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // last() takes the most recently added user, the one login just created. Its piece array
        // keeps index 0 at zero and gives one piece to each of indexes 1 to 9, nine in all, which
        // the page shows as 9/9.
        val user = (app.server.field("users") as List<Any>).last()
        (user.field("pieces") as MutableMap<Int, IntArray>)[puzzle] = IntArray(10) { if (it == 0) 0 else 1 }
    }
}
