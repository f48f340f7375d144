/*
 * Exercises the server's coin rules through the same Retrofit client the app builds, signing in
 * through AppRule first. Successful calls return normally. A refusal surfaces as an IOException
 * wrapping an ApiException, which refused unwraps to check code 1 and return the message. The
 * cash-out scenario builds up coins by signing in fifteen more phones that each redeem the first
 * user's invite code. Because each login replaces AppState.token, the first user's token is put
 * back before its balance is read.
 */
package com.open.pxt

import app.core.AppConfig
import app.net.ApiException
import app.net.service.AppConfigApi
import app.net.service.UserWalletApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import app.viewmodel.HexDigests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The server's coin ledger rules through the app's own API client (ApiFactory with App's interceptors). */
@RunWith(RobolectricTestRunner::class)
class LedgerTest {
    @get:Rule val app = AppRule()

    private fun <T> api(type: Class<T>) = type.cast(ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, type, null, 4))
    private val user by lazy { api(UserWalletApi::class.java) }

    /** The refusal's message; fails unless the request is refused with code 1. */
    private fun refused(request: suspend () -> Any?): String? {
        // runCatching keeps the failure from ending the test. A call that succeeds leaves a null
        // exception, which checkNotNull reports as "accepted". A failure of any other type fails
        // at the cast.
        val e = checkNotNull(runCatching { runBlocking { request() } }.exceptionOrNull() as IOException?) { "accepted" }
        assertEquals(1, (e.cause as ApiException).code)
        return e.cause!!.message
    }

    private fun balance() = runBlocking { user.getMyWallet().data!!.myGlod }

    @Test
    fun signInAndItsDoublePayOncePerDay() {
        app.login()
        runBlocking { user.userDaySign() }
        assertEquals("今天已经签到过了", refused { user.userDaySign() })
        runBlocking { user.goldDouble(10) }
        assertEquals("没有可以翻倍的奖励", refused { user.goldDouble(10) })
        // A balance of 20 after one sign-in and one doubling shows that the refused repeats added
        // nothing.
        assertEquals(20.0, balance())
    }

    @Test
    fun cashOutNeedsPasswordAndCoins() {
        app.login()
        val token = AppState.token
        val cashOut = suspend { user.getMoney("wechat", 3000, "123456") }
        assertEquals("请先设置支付密码", refused(cashOut))
        runBlocking {
            // The trade password is sent as the hex of its MD5 digest, while getMoney passes the
            // plain digits.
            user.setTradePassword(HexDigests.toHex(HexDigests.getMd5Digest().digest("123456".toByteArray())), "")
            user.savePayMethod("wx10001", "wechat")
        }
        assertEquals("支付密码错误", refused { user.getMoney("wechat", 3000, "654321") })
        assertEquals("金币不足", refused(cashOut))
        val code = runBlocking { user.getUserInfo().data!!.inviteCode }
        for (i in 1..15) { // 200 coins to the inviter for each friend who enters the code
            // %02d pads the index, giving 13900000001 through 13900000015, each a new user. login
            // replaces AppState.token, so receiveRedPacket runs as that friend.
            app.login("139000000%02d".format(i))
            runBlocking { api(AppConfigApi::class.java).receiveRedPacket(code) }
        }
        AppState.token = token
        // 15 friends × 200 coins = 3000, exactly the cash-out amount, so the withdrawal below
        // leaves 0.
        assertEquals(3000.0, balance())
        runBlocking { user.getMoney("wechat", 3000, "123456") }
        assertEquals(0.0, balance())
    }
}
