/*
 * Drives MainActivity and its four pager tabs under Robolectric, reaching each tab's fragment
 * through the pager adapter and acting on real views. start resets the shared AppState (token,
 * user, steps, ad config), optionally grants the sensor permissions and logs in, then builds a
 * fresh MainActivity into main. Navigation is checked through app.nextStarted and route, which
 * keeps only the simple class name, while returnOk feeds RESULT_OK back to main as a watched ad or
 * web page would. Reward dialogs are found as DialogFragments among a tab's child fragments.
 */
package com.open.pxt.page.main

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.BODY_SENSORS
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.core.adapter.MixedAdapter
import app.history.ui.TaskActionAdapter
import app.state.AppState
import com.azhon.appupdate.manager.DownloadManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.datasource.entity.AdConfigEntity
import com.open.pxt.datasource.entity.AdEntity
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.datasource.entity.SettingEntity
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.service.StepService
import com.open.pxt.widget.PermissionTipDialog
import com.youth.banner.Banner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The main screen and its four tabs against the stand-in server, driven through the real pages. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val app = AppRule()
    /**
     * Set only by start; tab, returnOk and most assertions read it, so tests using them must call
     * start first.
     */
    private lateinit var main: MainActivity
    private val ctx = RuntimeEnvironment.getApplication()

    private fun start(login: Boolean = true, gold: Double? = null, sensors: Boolean = true) {
        // granted, the step counter asks nothing; an unanswered request would hold up the pages' results
        if (sensors) shadowOf(ctx).grantPermissions(BODY_SENSORS, ACTIVITY_RECOGNITION)
        // start can run twice in one test, so the token is cleared before the optional login
        // instead of carrying over from the first run.
        AppState.token = null
        if (login) app.login()
        // Replaces the login entity with one holding only the given gold, or with null when gold
        // is null; homeGivesTheNewUserGold passes 100.0.
        AppState.loginEntity = gold?.let { LoginEntity(goldNumber = it) }
        AppState.userInfoLiveData.value = null
        AppState.todayStepsLiveData.value = 0
        // the splash page leaves the ad config here; the reward dialogs offer their video only with it
        AppState.adLiveData.value = AdEntity("5000000", listOf(AdConfigEntity("900000007", "get_gold_ad", "banner")))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tab(i: Int): Fragment = main.pagerAdapter.fragments[i]
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = v<TextView>(id).text.toString()
    private fun Fragment.row(list: Int, i: Int): View {
        val rv = v<RecyclerView>(list)
        // Waits until the adapter has more than i items and row i is laid out, so a row can be
        // tapped once the list arrives; for i = 4 at least five items are needed.
        app.await("row $i") { (rv.adapter?.itemCount ?: 0) > i && rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Keeps the part after the last dot, for example com.open.pxt.page.login.LoginActivity gives
     * LoginActivity.
     */
    private fun route(intent: Intent = app.nextStarted()) = intent.component!!.className.substringAfterLast('.')
    private fun opens(page: String, v: View) { v.performClick(); assertEquals(page, route()) }
    /** The page the app started answers OK, as the ad and web pages do when watched to the end. */
    private fun returnOk() = app.nextStarted().also { shadowOf(main).receiveResult(it, Activity.RESULT_OK, null) }
    private fun dialog(f: Fragment): View {
        app.await("a dialog") { f.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        // The last DialogFragment is the newest, so after a doubling the follow-up dialog is read,
        // not the first one.
        return f.childFragmentManager.fragments.last { it is DialogFragment }.requireView()
    }
    private fun coin(f: Fragment) = dialog(f).findViewById<TextView>(R.id.tvCoin).text.toString()

    @Test fun bottomBarAndSwipeSwitchTabs() {
        start()
        main.findViewById<View>(R.id.menu_user).performClick()
        // menu_user moves the pager to index 3, and setting the pager to 1 must select menu_money,
        // so the bar and pager are checked in both directions.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.pager).currentItem)
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        assertEquals(R.id.menu_money, main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId)
    }

    @Test fun tabTitlesComeFromTheServer() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val menu = controller.get().findViewById<BottomNavigationView>(R.id.bottomBar).menu
        // Titles are blanked after create but before start, so the names seen later can only come
        // from what the page loads as it starts.
        for (i in 0 until 4) menu.getItem(i).title = ""
        controller.start().resume().visible()
        app.await("tab titles") { menu.getItem(3).title == "我的" }
        assertEquals(listOf("首页", "赚钱", "陪伴", "我的"), (0 until 4).map { menu.getItem(it).title.toString() })
    }

    @Test fun sensorPermissionStartsTheStepServiceAndTheTipShowsOnceADay() {
        // Granting READ_PHONE_STATE up front makes the middle tip row type 1 while the two
        // ungranted rows stay 0.
        shadowOf(ctx).grantPermissions(READ_PHONE_STATE)
        start()
        assertEquals(StepService::class.java.name, shadowOf(ctx).nextStartedService.component!!.className)
        val tip = main.supportFragmentManager.fragments.first { it is PermissionTipDialog }
        // each row shows its own permission's state
        assertEquals(listOf(0, 1, 0), (tip.v<RecyclerView>(R.id.rvPermission).adapter as MixedAdapter<SettingEntity>).currentList.map { it.type })
        tip.requireView().findViewById<View>(R.id.btSubmit).performClick()
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE, ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // All three are answered with -1, the platform's denied value, which must produce the
        // toast below.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1, -1))
        assertEquals("您拒绝了相关权限，部分功能将无法正常运行，请到设置中打开", toast())
        // A second start must not show the tip again.
        start()
        assertFalse(main.supportFragmentManager.fragments.any { it is PermissionTipDialog })
    }

    @Test fun deniedSensorPermissionStartsNoService() {
        start(sensors = false)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(BODY_SENSORS, ACTIVITY_RECOGNITION), asked.requestedPermissions.toList())
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1, -1))
        assertTrue(toast().startsWith("计步权限被拒绝"))
        assertNull(shadowOf(ctx).nextStartedService)
    }

    @Test fun checkUpdateFromTheMeTabSaysUpToDateThenDownloadsANewRelease() {
        start()
        // The startup version check must finish without any toast before the manual check runs.
        app.await("the startup check") { main.viewModel.apkVersionCache.value.value != null }
        assertNull(toast())
        // Row 4 of the settings list is the update check.
        tab(3).row(R.id.rvUserSettings, 4).performClick()
        app.await("the version answer") { toast() == "当前已是最新版本1.0.1" }
        // After a newer build is published, the same row must download it; the file name carries
        // the published version and its bytes must equal those published.
        app.server.publishApk(102, byteArrayOf(80, 75, 3, 4))
        tab(3).row(R.id.rvUserSettings, 4).performClick()
        val update = DownloadManager.getInstance(ctx)
        app.await("the new APK") { update.apkFile?.name == "Pxt-V102.apk" }
        assertArrayEquals(byteArrayOf(80, 75, 3, 4), update.apkFile!!.readBytes())
    }

    @Test fun pullToRefreshReloadsTheShownTab() {
        start()
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        val rows = tab(1).v<RecyclerView>(R.id.rvList)
        (tab(1) as TaskFragment).adapter.submitList(emptyList())
        app.await("list cleared") { rows.adapter!!.itemCount == 0 }
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.srRefresh)
        refresh.isRefreshing = true
        // The listener the page registered is read from the private mListener field and invoked,
        // the same call a pull gesture ends in.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        app.await("task list again") { rows.adapter!!.itemCount == 4 }
        // After 600 ms of looper time the spinner must be off again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(refresh.isRefreshing)
    }

    @Test fun backTwiceExits() {
        start()
        // The first back only shows the hint toast; the second, with no time advanced in between,
        // finishes the activity.
        main.onBackPressed()
        assertEquals("再按一次退出", toast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test fun homeTurnsTodaysStepsIntoCoins() {
        start()
        val home = tab(0)
        // Waits for the loaded target first, so the step update below lands on a ready page.
        app.await("target") { home.text(R.id.tvTargetStep) == "20000" }
        AppState.todayStepsLiveData.value = 5000
        assertEquals("5000", home.text(R.id.tvStepCount))
        assertEquals("领取金币", home.text(R.id.btCoin))
        home.v<View>(R.id.btCoin).performClick()
        app.await("exchanged") { home.text(R.id.tvExchangedStep) == "5000" }
        // After the exchange the shown count drops to 0 while tvExchangedStep holds the 5000
        // exchanged.
        assertEquals("0", home.text(R.id.tvStepCount))
        assertEquals("恭喜获得金币", coin(home))
    }

    @Test fun homeWithTooFewStepsOffersNoExchange() {
        start()
        // 500 steps is too few for an exchange, so the button is disabled with the shortage label.
        AppState.todayStepsLiveData.value = 500
        val home = tab(0)
        assertEquals("步数不足", home.text(R.id.btCoin))
        assertFalse(home.v<View>(R.id.btCoin).isEnabled)
    }

    @Test fun aGuestIsSentToLoginFromEachTab() {
        start(login = false)
        opens("LoginActivity", tab(0).row(R.id.rvFunction, 0))
        opens("LoginActivity", tab(1).row(R.id.rvList, 0).findViewById(R.id.btAction))
        opens("LoginActivity", tab(3).v(R.id.tvLogin))
        AppState.todayStepsLiveData.value = 5000
        tab(0).v<View>(R.id.btCoin).performClick()
        // For a guest, the step-exchange tap shows a dialog whose confirm button leads to login.
        opens("LoginActivity", ShadowDialog.getLatestDialog().findViewById(R.id.btConfirm))
        // the server refuses a guest's sign-in: the launcher closes the page and opens login
        opens("LoginActivity", tab(0).row(R.id.rvSignIn, 0))
        assertTrue(main.isFinishing)
    }

    @Test fun homeSignsInAndDoublesByVideo() {
        start()
        val home = tab(0)
        home.row(R.id.rvSignIn, 0).performClick()
        assertEquals("签到成功，获得10金币", coin(home))
        // Doubling starts a page with type video; returnOk answers it and the dialog then reports
        // the extra gold.
        dialog(home).findViewById<View>(R.id.btDouble).performClick()
        assertEquals("video", returnOk().getStringExtra("type"))
        app.await("doubled") { coin(home) == "翻倍成功，再得10金币" }
    }

    @Test fun homeGivesTheNewUserGold() {
        // A login entity carrying gold makes the home tab offer the new-user reward as soon as it
        // opens.
        start(gold = 100.0)
        val home = tab(0)
        assertEquals("恭喜获得新人金币奖励", coin(home))
        dialog(home).findViewById<View>(R.id.btDouble).performClick()
        app.await("new-user gold") { coin(home) == "恭喜获得新人奖励100金币" }
    }

    @Test fun homeTaskGridOpensTheTask() {
        start()
        opens("MoreTaskActivity", tab(0).row(R.id.rvFunction, 4))
    }

    @Test fun taskTabShowsBannerAndClaimsTheTappedTasksGoldWhenItsPageReturns() {
        start()
        val task = tab(1)
        app.await("banner") { task.v<View>(R.id.cvBannerTask).visibility == View.VISIBLE }
        // Clicks whichever banner page is current, which may be either of two, so the url may
        // match either under the server's base URL.
        val pager = task.v<Banner<*, *>>(R.id.banner).viewPager2
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
        assertTrue(app.nextStarted().getStringExtra("url") in listOf("page/task", "page/cash").map { app.server.baseUrl() + it })
        // Row 1 opens a web page and row 0 a video; their rewards, 10 and 20, must add up to 30 in
        // the me tab's balance.
        task.row(R.id.rvList, 1).findViewById<View>(R.id.btAction).performClick()
        assertEquals("AppWebViewActivity", route(returnOk()))
        assertEquals("恭喜获得10金币", coin(task))
        // Closing the first reward dialog makes the next coin read come from the ad task's dialog.
        dialog(task).findViewById<View>(R.id.btClose).performClick()
        task.row(R.id.rvList, 0).findViewById<View>(R.id.btAction).performClick()
        assertEquals("video", returnOk().getStringExtra("type"))
        app.await("the ad task's gold") { coin(task) == "恭喜获得20金币" }
        app.await("the gold in the balance") { tab(3).text(R.id.tvCoin) == "30" }
    }

    @Test fun accompanyTabOpensTheChosenJigsawAndTheClockIns() {
        start()
        val tab = tab(2)
        // Selects the second jigsaw before entering, and the started intent must carry it in its
        // jigsaw extra.
        tab.row(R.id.rvJigsaw, 1).performClick()
        tab.v<View>(R.id.btEnter).performClick()
        val jigsaw = app.nextStarted()
        assertEquals("JigsawActivity", route(jigsaw))
        assertTrue(jigsaw.getStringExtra("jigsaw")!!.contains("花鸟"))
        opens("ParentAccompanyActivity", tab.row(R.id.rvTask, 0))
        opens("EarlyClockActivity", tab.row(R.id.rvTask, 1))
    }

    @Test fun meTabShowsTheUserAndCopiesTheInviteCode() {
        start()
        val me = tab(3)
        app.await("user") { me.text(R.id.tvUserName) == "用户10001" }
        me.v<View>(R.id.tvInviteCode).performClick()
        // The copied code is read back from the clipboard and must match the code shown in the
        // label.
        val code = ctx.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertEquals("点击复制邀请码：$code", me.text(R.id.tvInviteCode))
        assertEquals("0", me.text(R.id.tvCoin))
        app.await("unread dot") { me.v<View>(R.id.vUnReadTip).visibility == View.VISIBLE }
        opens("MessageListActivity", me.v(R.id.msgContainer))
        opens("CoinActivity", me.v(R.id.clMoneyInfo))
    }

    @Test fun meTabCountsATaskWhenTheAdReturns() {
        start()
        val me = tab(3)
        app.await("banner") { me.v<View>(R.id.cvBanner).visibility == View.VISIBLE }
        // Row 0 of the function list starts an ad page; answering it OK must raise the balance to
        // 20.
        me.row(R.id.rvUserFunction, 0).performClick()
        returnOk()
        app.await("coins") { me.text(R.id.tvCoin) == "20" }
    }

    @Test fun meTabSettingsRowsOpenTheirPages() {
        start()
        val me = tab(3)
        val pages = listOf("CollectionListActivity", "InviteCodeActivity", "FeedbackListActivity")
        for ((i, page) in pages.withIndex()) opens(page, me.row(R.id.rvUserSettings, i))
        // Row 3 starts an intent by data URI rather than by class, so its dataString is compared
        // instead of a route.
        me.row(R.id.rvUserSettings, 3).performClick()
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10002", app.nextStarted().dataString)
        opens("SettingActivity", me.row(R.id.rvUserSettings, 5))
    }

    @Test fun aTaskRowReboundFromACompletedTaskIsNoLongerGray() {
        // Built without a page, to check how one view holder is tinted across two binds.
        val adapter = TaskActionAdapter(AlphaAnimation(1f, 1f))
        adapter.submitList(listOf(TaskEntity(hasClick = "YES", hasViewCount = 1, totalViewCount = 1), TaskEntity(hasClick = "YES", hasViewCount = 0, totalViewCount = 1)))
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(ctx, R.style.AppTheme)), adapter.getItemViewType(0))
        val button = holder.itemView.findViewById<MaterialButton>(R.id.btAction)
        // The button's background tint is reached by reflection through MaterialButton's private
        // helper and its shape drawable.
        val helper = MaterialButton::class.java.getDeclaredField("materialButtonHelper").apply { isAccessible = true }.get(button)
        val shape = helper.javaClass.getDeclaredMethod("getMaterialShapeDrawable").apply { isAccessible = true }
        // Color for the button's current drawable state, or 0 if the list has none for it.
        val tint = { (shape.invoke(helper) as MaterialShapeDrawable).tintList!!.getColorForState(button.drawableState, 0) }
        // Task 0 has seen all its views, so the row must be gray; binding task 1 into the same
        // holder must restore the primary color.
        adapter.bindViewHolder(holder, 0)
        assertEquals(ctx.getColor(R.color.gray_light), tint())
        adapter.bindViewHolder(holder, 1)  // the same row view, recycled for a task not yet done
        assertEquals(ctx.getColor(R.color.colorPrimary), tint())
    }

    @Test fun moreTasksShowsTheFullGrid() {
        val more = Robolectric.buildActivity(MoreTaskActivity::class.java).setup().get()
        val rv = more.findViewById<RecyclerView>(R.id.rvFunction)
        // The standalone page lists five entries; position 4 must open the invite page.
        app.await("grid") { rv.adapter!!.itemCount == 5 }
        opens("InviteFriendActivity", rv.findViewHolderForAdapterPosition(4)!!.itemView)
    }
}
