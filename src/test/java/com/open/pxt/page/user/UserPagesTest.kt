/*
 * Exercises the coin, cash-out, payout-account, invite, step-record, water-clock and body-data
 * pages against the server from AppRule. signIn builds the server state by direct API calls. It
 * signs the user in and signs in extra numbers, each claiming the user's invite code. It then
 * restores the user's token, can set a trade password and an Alipay account, and caches the
 * profile in AppState for pages to read. Tests then tap views, advance the main looper, poll text
 * and toasts, and check the wallet, bound accounts and results through the same services. With 200
 * gold per friend, 16 friends give the 3200 balance the cash-out tests wait for.
 */
package com.open.pxt.page.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.core.base.util.GsonKt
import app.net.service.AppConfigApi
import app.net.service.UserWalletApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import com.github.mikephil.charting.charts.LineChart
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.lsp.RulerView
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.datasource.entity.CollectionEntity
import com.open.pxt.widget.ShareQrCodeDialog
import com.open.pxt.widget.TipDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO

/** Coins, cash-out, payout accounts, friends, step record, water clock and body data, through the real pages. */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    @get:Rule val app = AppRule()
    /**
     * Written as a getter, so every use creates a new service through ApiFactory.
     */
    private val user get() = ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, UserWalletApi::class.java, null, 4) as UserWalletApi

    /** Signs a user in after [friends] friends filled in the user's invite code (200 gold each); [bound]: trade password 123456 and an Alipay account. */
    private fun signIn(friends: Int = 0, bound: Boolean = false): String = runBlocking {
        AppState.userInfoLiveData.value = null
        app.login()
        // The token is kept because each friend's login replaces it.
        val me = AppState.token
        val code = user.getUserInfo().data!!.inviteCode!!
        repeat(friends) {
            // The index is zero-padded to four digits: friend 12 signs in as 13900000012.
            app.login("1390000%04d".format(it))
            (ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, AppConfigApi::class.java, null, 4) as AppConfigApi).receiveRedPacket(code)
        }
        // Restored so the calls that follow act as the original user.
        AppState.token = me
        if (bound) user.setTradePassword("123456", null).also { user.savePayMethod("pay@example.com", "alipay") }
        // Caches the fresh profile, invite code included, for the pages opened next.
        AppState.saveUserInfo(user.getUserInfo().data)
        code
    }

    private fun <T : Activity> open(page: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), page)): T =
        Robolectric.buildActivity(page, intent).setup().get()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.show(id: Int, text: String) = app.await("$text on screen") { text(id) == text }
    /**
     * After the click the main looper runs 600 ms, so delayed work from the tap finishes before
     * the next step.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick().also { idle(600) }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls without forcing a layout pass; the holder must appear through the page's own layout.
     */
    private fun RecyclerView.row(i: Int): View {
        app.await("row $i") { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    private fun Activity.finishes() = app.await("the page to finish") { idle(100); isFinishing }
    private fun toasted(text: String) = app.await(text) { idle(100); ShadowToast.getTextOfLatestToast() == text }
    /**
     * The coin page must show 3200 before the tap, and the cash-out page is waited on until its
     * button shows the ready text.
     */
    private fun cashOut(): MoneyCashOutActivity {
        val coin = open(CoinActivity::class.java)
        coin.show(R.id.tvCoin, "3200")
        coin.tap(R.id.btCashOut)
        return open(MoneyCashOutActivity::class.java, app.nextStarted()).apply { show(R.id.btCashOut, "马上提现") }
    }
    /**
     * Chooses Alipay and taps cash-out, which opens the password dialog. The password is then
     * typed into that dialog and confirmed.
     */
    private fun MoneyCashOutActivity.submit(password: String) {
        tap(R.id.btAlipay)
        tap(R.id.btCashOut)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.etPassword).text = password
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btConfirm).performClick()
    }

    @Test fun coinsShowBalanceTodayTotalHistoryAndTip() {
        signIn(friends = 1)
        val coin = open(CoinActivity::class.java)
        // One friend means 200 gold, shown as balance, today's and total.
        coin.show(R.id.tvCoin, "200")
        assertEquals("200", coin.text(R.id.tvCoinToday))
        assertEquals("200", coin.text(R.id.tvCoinTotal))
        coin.show(R.id.tvExchangeTip, "10000金币≈1元，金币可在钱包中提现")
        val day = coin.findViewById<RecyclerView>(R.id.rvList).row(0)
        // The history's first row is dated today and holds the one reward.
        assertEquals(LocalDate.now().toString(), day.findViewById<TextView>(R.id.tvDate).text)
        assertEquals(1, day.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
    }

    @Test fun cashOutSubmitsAndSpendsTheCoins() {
        signIn(friends = 16, bound = true)
        val page = cashOut()
        // The page offers three amounts.
        assertEquals(3, page.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
        page.show(R.id.tvTip, "1. 提现前需设置支付密码并绑定收款账户； 2. 10000金币可兑换1元； 3. 提现申请提交后1-3个工作日内到账。")
        page.submit("123456")
        toasted("提现申请已提交")
        page.finishes()
        // 3200 − 3000 = 200 gold left after the default amount is cashed out.
        assertEquals(200.0, runBlocking { user.getMyWallet().data!!.myGlod!! }, 0.0)
    }

    @Test fun cashOutHistoryListsAndSums() {
        signIn(friends = 16, bound = true)
        runBlocking { user.getMoney("alipay", 3000, "123456") }
        val history = open(MoneyCashOutHistoryActivity::class.java)
        // 3000 gold at 10000 per unit is shown as 0.3.
        history.show(R.id.tvMoney, "0.3元")
        history.findViewById<RecyclerView>(R.id.rvList).row(0)
    }

    @Test fun cashOutRefusesAWrongPassword() {
        signIn(friends = 16, bound = true)
        cashOut().submit("000000")
        toasted("支付密码错误")
        // The balance stays 3200 when the password is refused.
        assertEquals(3200.0, runBlocking { user.getMyWallet().data!!.myGlod!! }, 0.0)
    }

    @Test fun cashOutRefusesAnAmountAboveTheBalance() {
        signIn(friends = 16, bound = true)
        val page = cashOut()
        // Row 1 asks for more than the 3200 balance, so the button is disabled with its shortage
        // text; going back to row 0 enables it again.
        page.findViewById<RecyclerView>(R.id.rvList).row(1).performClick()
        page.show(R.id.btCashOut, "余额不足")
        assertFalse(page.findViewById<View>(R.id.btCashOut).isEnabled)
        page.findViewById<RecyclerView>(R.id.rvList).row(0).performClick()
        page.show(R.id.btCashOut, "马上提现")
    }

    @Test fun cashOutSendsAnUnboundMethodToBindingAndShowsItOnReturn() {
        signIn()
        val page = open(MoneyCashOutActivity::class.java)
        // With nothing bound, the page starts on the WeChat method and reports it unbound.
        assertEquals("微信收款信息未绑定", page.text(R.id.tvAccount))
        page.tap(R.id.btAlipay)
        val binding = app.nextStarted()
        assertEquals(CollectionListActivity::class.java.name, binding.component!!.className)
        shadowOf(page).receiveResult(binding, Activity.RESULT_CANCELED, null)  // back without binding
        // Even a cancelled result leaves Alipay selected and reports it unbound.
        page.show(R.id.tvAccount, "支付宝收款信息未绑定")
        assertTrue(page.findViewById<View>(R.id.btAlipay).isSelected)
        runBlocking { user.savePayMethod("pay@example.com", "alipay") }
        // Once the account is saved on the server, RESULT_OK makes the page reload and show it.
        shadowOf(page).receiveResult(binding, Activity.RESULT_OK, null)
        page.show(R.id.tvAccount, "提现到支付宝账号：pay@example.com")
    }

    @Test fun payoutAccountsListAndBindAlipay() {
        signIn()
        val list = open(CollectionListActivity::class.java)
        // Row 1 is the Alipay entry and starts unbound.
        val alipay = list.findViewById<RecyclerView>(R.id.rvList).row(1)
        assertEquals("未添加", alipay.findViewById<TextView>(R.id.tvStatus).text)
        alipay.performClick()
        val intent = app.nextStarted()
        val bind = open(BindCollectionInfoActivity::class.java, intent)
        // The QR-image card is hidden for Alipay; only the WeChat flow below uses it.
        assertEquals(View.GONE, bind.findViewById<View>(R.id.cvAdd).visibility)
        bind.findViewById<TextView>(R.id.etName).text = "张三"
        bind.findViewById<TextView>(R.id.etAccount).text = "pay@example.com"
        bind.tap(R.id.btSubmit)
        toasted("绑定成功")
        bind.finishes()
        // The bind page's result is passed back to the list, so it reloads its status.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null)
        app.await("the list again") { list.findViewById<RecyclerView>(R.id.rvList).row(1).findViewById<TextView>(R.id.tvStatus).text == "已添加" }
    }

    @Test fun wechatAccountBindsWithAQrImagePickedAndUploaded() {
        signIn()
        val wechat = CollectionEntity(null, "wechat", null, "用户10001")
        // The entity goes in as JSON under "collection", the form the bind page reads.
        val bind = open(BindCollectionInfoActivity::class.java, Intent().putExtra("collection", GsonKt.toJson(wechat)))
        bind.findViewById<TextView>(R.id.etName).text = "张三"
        bind.findViewById<TextView>(R.id.etAccount).text = "wx-zhangsan"
        bind.tap(R.id.btSubmit)
        // WeChat needs a QR image, so submitting without one is refused and no progress is shown.
        toasted("请先添加收款二维码")
        assertEquals(View.GONE, bind.findViewById<View>(R.id.pbProgress).visibility)
        bind.tap(R.id.cvAdd)
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", app.nextStarted().component!!.className)
        val image = File.createTempFile("qrcode", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calls the picker's static listener directly, as if the user had picked the temp file.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { realPath = image.path }))
        assertEquals(View.VISIBLE, bind.findViewById<View>(R.id.ivQrcode).visibility)
        Thread.sleep(510)  // a button takes one tap per 500 ms
        bind.tap(R.id.btSubmit)
        toasted("上传成功")
        bind.finishes()
        val bound = runBlocking { user.getUserQrCode().data!![0] }
        assertEquals("wx-zhangsan", bound.account)
        // The stored QR link must point into the server's files/ path.
        assertTrue(bound.qrCode!!.startsWith(app.server.baseUrl() + "files/"))
    }

    @Test fun invitePagesShowTheCodeFriendsShareTextAndQr() {
        val code = signIn(friends = 1)
        for (type in listOf(InviteFriendActivity::class.java, MyFriendActivity::class.java)) {
            val page = open(type)
            assertEquals("我的邀请码：$code", page.text(R.id.tvInviteCode))
            page.findViewById<RecyclerView>(R.id.rvFriends).row(0)
            page.tap(R.id.btCopy)
            // Copying starts a chooser, whose wrapped intent carries the code as EXTRA_TEXT.
            assertEquals(code, app.nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            page.tap(R.id.btSendInvite)
            val dialog = (page as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ShareQrCodeDialog>().single()
            // Glide keeps its request as a tag on the target view. Reflection reads the request's
            // model field to find the URL being loaded, which is then fetched and decoded as a QR
            // code.
            val request = dialog.requireView().findViewById<View>(R.id.ivQrcode).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
            val shown = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
            val png = ImageIO.read(URL(shown as String))
            // getRGB returns packed pixels row by row, with a stride of the width, the layout
            // RGBLuminanceSource takes.
            val pixels = RGBLuminanceSource(png.width, png.height, png.getRGB(0, 0, png.width, png.height, null, 0, png.width))
            assertEquals(app.server.baseUrl() + "invite?inviteCode=$code", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(pixels)), mapOf(DecodeHintType.PURE_BARCODE to true)).text)
        }
    }

    @Test fun stepRecordShowsTodayAgainstTheTargetAndTheWeek() {
        signIn()
        runBlocking { user.modifyTodayWalkData(120.0, 2.5, 3000) }
        AppState.todayStepsLiveData.value = 3000
        // The target is passed as a Long extra of 8000 steps.
        val page = open(StepRecordActivity::class.java, Intent(RuntimeEnvironment.getApplication(), StepRecordActivity::class.java).putExtra("maxStep", 8000L))
        assertEquals("3000", page.text(R.id.tvStep))
        // 3000 / 8000 = 37.5% of the target.
        assertEquals("已完成37.5%/目标步数8000", page.text(R.id.tvStepProgress))
        page.show(R.id.tvTime, "0小时30分")
        assertEquals("2.5公里", page.text(R.id.tvDistance))
        assertEquals("120千卡", page.text(R.id.tvCal))
        val week = page.findViewById<LineChart>(R.id.lineChart).data.dataSets.single().entries
        // The week has seven points with today last, and only today has steps.
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 0f, 3000f), week.map { it.y })
    }

    @Test fun waterClockPunchesTheCurrentCupWithAReward() {
        signIn()
        // Gold display is switched on so the punch shows its reward dialog.
        AppState.showGoldLiveData.value = true
        val page = open(WaterClockActivity::class.java)
        app.await("the current cup") { page.text(R.id.btClock).endsWith("杯水打卡") }
        // The time line must begin with the current cup's label, the button text without its
        // suffix.
        assertTrue(page.text(R.id.tvTime).startsWith(page.text(R.id.btClock).removeSuffix("打卡")))
        assertEquals(8, page.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
        page.tap(R.id.btClock)
        app.await("the reward") { page.supportFragmentManager.fragments.any { it is TipDialog && it.view != null } }
        val tip = page.supportFragmentManager.fragments.first { it is TipDialog }.requireView()
        assertTrue(tip.findViewById<TextView>(R.id.tvCoin).text.startsWith("打卡成功，获得10金币"))
        // After the punch the button stays disabled until the next cup is due.
        app.await("the next cup's countdown") { !page.findViewById<View>(R.id.btClock).isEnabled }
        // The punch adds its 10 gold to the wallet.
        assertEquals(10.0, runBlocking { user.getMyWallet().data!!.myGlod!! }, 0.0)
    }

    @Test fun bodyDataWizardGoesForwardAndBackToDone() {
        val page = open(BodyDataActivity::class.java)
        // Re-read on each call, because every step of the wizard replaces the fragment in
        // flContent.
        val shown = { page.supportFragmentManager.findFragmentById(R.id.flContent)!! }
        (shown() as BodyDataSexFragment).requireView().findViewById<View>(R.id.btWoMan).performClick()
        assertEquals("1", (shown() as BodyDataSexFragment).sex)
        page.tap(R.id.btNext)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btFront).visibility)
        val ruler = (shown() as BodyDataAgeFragment).requireView().findViewById<RulerView>(R.id.rulerView)
        // Dragging from x 500 to 380 moves the ruler 120 px, which must change the age away from
        // 18.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 380f, MotionEvent.ACTION_UP to 380f))
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10f, 0))
        val age = shown() as BodyDataAgeFragment
        assertEquals(age.age.toString(), age.requireView().findViewById<TextView>(R.id.tvAge).text)
        assertTrue(age.age != 18)
        // Two steps forward: age to height, then height to weight, the last step, where the button
        // reads done.
        repeat(2) { Thread.sleep(510); page.tap(R.id.btNext) }  // a button takes one tap per 500 ms
        assertTrue(shown() is BodyDataWeightFragment)
        assertEquals("完成", page.text(R.id.btNext))
        page.tap(R.id.btFront)
        assertTrue(shown() is BodyDataHeightFragment)
        assertEquals("下一步", page.text(R.id.btNext))
        // Height to weight again, then done, which sets the result and finishes.
        repeat(2) { Thread.sleep(510); page.tap(R.id.btNext) }
        val data = shadowOf(page).resultIntent.getSerializableExtra("bodyData") as Map<*, *>
        assertEquals(setOf("sex", "age", "height", "weight"), data.keys)
        // The weight was never dragged, so it comes back as 100.
        assertEquals(listOf("1", age.age, 100f), listOf(data["sex"], data["age"], data["weight"]))  // weight as shown, untouched
        assertTrue(page.isFinishing)
    }
}
