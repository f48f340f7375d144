/*
 * Drives the settings, help, feedback, notice and invite-code activities under Robolectric, with
 * AppRule supplying the server, sign-in, polling and started-intent capture. Each test opens a
 * page through full setup and acts on its views. It then checks toasts, preferences and started
 * intents, and re-reads the server through the same Retrofit services the pages use, so each
 * effect is confirmed on the server as well as on screen. Tests that touch account data call
 * app.login first, because those calls depend on AppState.token.
 */
package com.open.pxt.page.setting

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.core.base.util.PreferenceHelper
import app.history.ui.FeedbackHistoryAdapter
import app.net.ApiException
import app.net.service.HelpNoticeApi
import app.net.service.UserWalletApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import com.google.android.material.switchmaterial.SwitchMaterial
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.page.login.LoginActivity
import kotlinx.coroutines.runBlocking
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
import java.io.File
import java.time.Duration

/** The settings, help, feedback, notice and invite-code pages against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    @get:Rule val app = AppRule()

    /**
     * When no intent is given, an explicit one for page is built; setup() brings the activity to
     * resumed, so its views exist on return.
     */
    private fun <T : Activity> open(page: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(page, intent ?: Intent(RuntimeEnvironment.getApplication(), page)).setup().get()

    /**
     * type.cast turns a service built for the wrong interface into an immediate ClassCastException
     * instead of a later failure.
     */
    private fun <A> api(type: Class<A>): A = type.cast(ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, type, null, 4))

    /**
     * The !! on data makes a response without a body fail the test at this point.
     */
    private fun user() = runBlocking { api(UserWalletApi::class.java).getUserInfo().data!! }

    private fun text(page: Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    private fun fill(page: Activity, vararg fields: Pair<Int, String>) = fields.forEach { page.findViewById<EditText>(it.first).setText(it.second) }

    /** The row at [i] of a list, once the list has it laid out. */
    private fun row(list: RecyclerView, i: Int): View {
        // Robolectric does not lay this list out by itself, so each poll forces a measure at
        // exactly 1080 px wide and at most 4000 px tall, then a layout. Rows whose data has
        // arrived get view holders, and the wait ends once position i has one.
        app.await("row $i") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            list.findViewHolderForAdapterPosition(i) != null
        }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Waits for [page] to finish, letting the clock run for the pages that pause before closing. */
    private fun closes(page: Activity) = app.await("${page.javaClass.simpleName} to close") {
        // Each poll advances the main looper by 100 ms, so a finish posted with a delay still
        // happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        page.isFinishing
    }

    private fun toastIs(msg: String) = app.await("toast $msg") { ShadowToast.getTextOfLatestToast() == msg }

    @Test
    fun settingsListTogglesClockInOpensPushSettingsAndPagesAndClearsCache() {
        val page = open(SettingActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.rvList)
        row(list, 0).performClick()
        // The default passed here is true, so the check also fails if the click never wrote the
        // preference.
        assertFalse(PreferenceHelper.get("punch_clock_enable", true))
        assertFalse(row(list, 0).findViewById<SwitchMaterial>(R.id.swSwitch).isChecked)
        row(list, 1).performClick()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", app.nextStarted().action)
        // Rows 2, 4, 5 and 6 each start one page; row 3 is the cache row, tested last.
        for ((i, target) in listOf(2 to SecurityActivity::class, 4 to AgreementActivity::class, 5 to PolicyActivity::class, 6 to AboutActivity::class)) {
            row(list, i).performClick()
            assertEquals(target.java.name, app.nextStarted().component!!.className)
        }
        // The file sits in cache/img beside the external cache directory, under its parent, where
        // clearing the cache must delete it.
        val cached = File(page.externalCacheDir!!.parent, "cache/img/a.png").apply { parentFile!!.mkdirs(); writeText("x") }
        row(list, 3).performClick()
        toastIs("清除缓存成功")
        assertFalse(cached.exists())
    }

    @Test
    fun logoutAfterConfirmEndsTheSessionOnBothSidesAndOpensLogin() {
        app.login()
        val token = AppState.token
        // The token is also written to preferences so the logout can be seen removing it.
        PreferenceHelper.put("token", token)
        val page = open(SettingActivity::class.java)
        page.findViewById<View>(R.id.btLoginOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, app.nextStarted().component!!.className)
        assertTrue(page.isFinishing)
        assertNull(AppState.token)
        assertFalse(PreferenceHelper.prefs!!.contains("token"))
        // Putting the old token back and calling the server must give code 201, which shows the
        // session ended on the server too. The exception's cause is the ApiException.
        AppState.token = token
        val refused = runCatching { user() }.exceptionOrNull()?.cause as ApiException
        assertEquals(201, refused.code)
    }

    @Test
    fun aboutAgreementAndPolicyShowTheServersTexts() {
        // Each page's tvAbout must start with the text given beside it once the server's text has
        // loaded.
        for ((page, start) in listOf(AboutActivity::class.java to "本应用", AgreementActivity::class.java to "用户协议", PolicyActivity::class.java to "隐私政策")) {
            val shown = open(page)
            app.await(page.simpleName) { text(shown, R.id.tvAbout).startsWith(start) }
        }
    }

    private fun submitPassword(old: String, new: String, again: String) = open(SecurityActivity::class.java).apply {
        // Toasts are cleared first, so a later read of the latest toast sees only this
        // submission's message.
        ShadowToast.reset()
        fill(this, R.id.etOldPassword to old, R.id.etNewPassword to new, R.id.etReNewPassword to again)
        findViewById<View>(R.id.btSubmit).performClick()
    }

    @Test
    fun tradePasswordIsSetThenChangedOnlyWithTheOldOne() {
        app.login()
        // With no trade password yet, the old field holds only "-" and setting one still succeeds.
        val set = submitPassword("-", "123456", "123456")
        closes(set)
        assertEquals("yes", user().hasTradePassword)
        // A wrong old password must be refused with a toast, and the page stays open.
        val wrong = submitPassword("000000", "654321", "654321")
        toastIs("旧支付密码错误")
        assertFalse(wrong.isFinishing)
        val changed = submitPassword("123456", "654321", "654321")
        closes(changed)
    }

    @Test
    fun tradePasswordChecksStopBeforeTheServer() {
        app.login()
        // Cases: missing old password; missing new password; second entry empty; second entry
        // different (2 vs 3). None may reach the server, and hasTradePassword staying "no" at the
        // end proves it.
        for ((fields, msg) in listOf(listOf("", "1", "1") to "请输入旧支付密码", listOf("1", "", "") to "请输入新支付密码",
                listOf("1", "2", "") to "两次新密码不同，请重新输入", listOf("1", "2", "3") to "两次新密码不同，请重新输入")) {
            submitPassword(fields[0], fields[1], fields[2])
            // This is read without waiting, so each check must toast during the click itself.
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
        }
        assertEquals("no", user().hasTradePassword)
    }

    @Test
    fun helpListIsGroupedByTypeAndItsTipOpensTheQqGroup() {
        // The tip builds its intent from this preference, so the data must end with the
        // URL-encoded k=10001.
        PreferenceHelper.put("fans_qq", "10001")
        val page = open(FeedbackListActivity::class.java)
        val adapter = page.findViewById<RecyclerView>(R.id.rvList).adapter as FeedbackHistoryAdapter
        // The adapter holds one item per help type, each with its own nested feedbackList.
        app.await("groups") { adapter.itemCount == 2 }
        assertEquals(listOf("金币问题" to 2, "提现问题" to 2), adapter.currentList.map { it.name to it.feedbackList!!.size })
        page.findViewById<View>(R.id.tvTip).performClick()
        assertTrue(app.nextStarted().dataString!!.endsWith("k%3D10001"))
    }

    @Test
    fun helpItemOpensFromTheListAndKeepsTheUsersVote() {
        app.login()
        val list = open(FeedbackListActivity::class.java)
        // Outer row 0 holds an inner list that has the same id; clicking the inner row 0 starts
        // the detail page.
        row(row(list.findViewById(R.id.rvList), 0).findViewById(R.id.rvList), 0).performClick()
        val intent = app.nextStarted()
        val page = open(FeedbackDetailActivity::class.java, intent)
        assertEquals("Q：如何获得金币？", text(page, R.id.tvQuestion))
        page.findViewById<RadioButton>(R.id.cbUnUseful).apply { isPressed = true }.performClick()
        val id = page.questionHelp!!.id.toString()
        // The vote counts only once the server returns 1 for this item.
        app.await("vote") { runBlocking { api(HelpNoticeApi::class.java).getUserHelpUseful(id).data } == 1 }
        // Reopening with the same intent must show the stored vote already checked.
        val again = open(FeedbackDetailActivity::class.java, intent)
        app.await("vote shown") { again.findViewById<RadioGroup>(R.id.rgUseful).checkedRadioButtonId == R.id.cbUnUseful }
    }

    @Test
    fun feedbackIsSentAndThePageCloses() {
        app.login()
        val page = open(FeedbackAddActivity::class.java)
        fill(page, R.id.etContent to "步数不准", R.id.etContact to "qq123")
        page.findViewById<View>(R.id.btSubmit).performClick()
        closes(page)
        // The server stores the contact and then the content, at the end of the recorded string.
        assertTrue(app.server.feedback().single().endsWith("联系方式：qq123 内容：步数不准"))
    }

    @Test
    fun emptyFeedbackIsRefusedAndThePageStays() {
        // No sign-in is needed, because the empty-content check comes before any server call.
        val page = open(FeedbackAddActivity::class.java)
        page.findViewById<View>(R.id.btSubmit).performClick()
        toastIs("请填写反馈内容")
        assertFalse(page.isFinishing)
        assertTrue(app.server.feedback().isEmpty())
    }

    @Test
    fun noticeOpensItsDetailWhichMarksItRead() {
        app.login()
        val list = open(MessageListActivity::class.java)
        row(list.findViewById(R.id.rvList), 0).performClick()
        val page = open(MessageDetailActivity::class.java, app.nextStarted())
        assertEquals("欢迎您的加入！每天完成任务即可获得金币。", text(page, R.id.tvNoticeDetails))
        // The first notice must be marked read on the server once its detail has opened.
        app.await("read") { runBlocking { api(HelpNoticeApi::class.java).getSysNoticeInfo().data!![0].isRead } }
    }

    /** Signs in an inviter, then the invitee, and submits the inviter's code on the invite page. */
    private fun enterInviteCode(fromTask: Boolean): Pair<InviteCodeActivity, String> {
        // The inviter signs in with a second number only to read its invite code; the default user
        // then signs in as invitee.
        app.login("13900000000")
        val code = user().inviteCode!!
        app.login()
        AppState.userInfoLiveData.value = null
        // fromTask chooses the flow: false grants the reward here; true returns a result and
        // leaves the reward to the task.
        val intent = Intent(RuntimeEnvironment.getApplication(), InviteCodeActivity::class.java).putExtra("fromTask", fromTask)
        val page = open(InviteCodeActivity::class.java, intent)
        fill(page, R.id.etInviteCode to code)
        page.findViewById<View>(R.id.btSubmit).performClick()
        closes(page)
        return page to code
    }

    /**
     * Returns the remark of each account entry, used to look for the invite-code reward.
     */
    private fun rewards() = runBlocking { api(UserWalletApi::class.java).getAccountInfo().data!!.map { it.goldRemark } }

    @Test
    fun inviteCodeFromTheMeTabAlsoRewardsItsTask() {
        val (_, code) = enterInviteCode(fromTask = false)
        assertEquals(code, user().inviter)
        app.await("task reward") { "填写邀请码" in rewards() }
    }

    @Test
    fun inviteCodeFromATaskReportsBackAndLeavesTheRewardToTheTask() {
        val (page, code) = enterInviteCode(fromTask = true)
        // The task flow must set RESULT_OK before closing.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals(code, user().inviter)
        assertFalse("填写邀请码" in rewards())
    }

    @Test
    fun developmentPageShowsItsPlaceholder() {
        val page = open(DevelopmentActivity::class.java)
        assertEquals("敬请期待", text(page, R.id.tvTitle))
        // The placeholder text is the first child of clContent.
        val content = page.findViewById<ViewGroup>(R.id.clContent).getChildAt(0) as TextView
        assertEquals("功能开发中，敬请期待", content.text.toString())
    }
}
