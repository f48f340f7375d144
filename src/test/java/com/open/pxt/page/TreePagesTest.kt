/*
 * Runs the tree list and plant pages under Robolectric against the server reached through
 * ApiFactory. Before each test, settings fetches the ad config through the real API, turns the
 * gold display on in AppState and logs in, so the pages start as they would after launch. exchange
 * opens the list, waits until position 2 is bound and the coin text is filled, then taps one row's
 * exchange button; row 0 is expected to succeed and row 1 to be refused.
 */
package com.open.pxt.page

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppConfig
import app.net.service.AppConfigApi
import app.net.service.TreeApi
import app.network.retrofit.ApiFactory
import app.state.AppState
import com.open.pxt.AppRule
import com.open.pxt.R
import com.open.pxt.page.tree.TreeListActivity
import com.open.pxt.page.tree.TreePlantActivity
import com.open.pxt.widget.TipDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The tree list (coins, trees, exchange) and the plant page. */
@RunWith(RobolectricTestRunner::class)
class TreePagesTest {
    @get:Rule val app = AppRule()

    /**
     * Creates a client for the given service interface through ApiFactory at AppConfig.baseUrl and
     * casts the untyped result to that type.
     */
    private fun <T> api(type: Class<T>) = type.cast(ApiFactory.create(ApiFactory.INSTANCE, AppConfig.baseUrl, type, null, 4))

    /** The ad and show-gold settings the app loads at start. */
    @Before
    fun settings() = runBlocking {
        AppState.adLiveData.value = api(AppConfigApi::class.java).getAdConfig().data
        AppState.showGoldLiveData.value = true
        app.login()
    }

    private fun <T : Activity> open(page: Class<T>) = Robolectric.buildActivity(page).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the exchange button of the tree in [row] once the list and the coins are shown. */
    private fun exchange(row: Int) = open(TreeListActivity::class.java).apply {
        val list = findViewById<RecyclerView>(R.id.rvList)
        // Waiting for position 2 ensures the rows the tests tap, 0 and 1, are laid out, and a
        // filled coin text shows the balance has arrived too.
        app.await("the trees and coins") { list.findViewHolderForAdapterPosition(2) != null && text(R.id.tvCoin).isNotEmpty() }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btExchange).performClick()
    }

    @Test
    fun treeListExchangesCoinsForATreeThenOpensThePlantPage() {
        val page = exchange(0)
        app.await("the tree") { page.supportFragmentManager.fragments.any { it is TipDialog && it.isResumed } }
        page.supportFragmentManager.fragments.filterIsInstance<TipDialog>().single().findCachedView(R.id.btDouble).performClick()
        assertEquals(TreePlantActivity::class.java.name, app.nextStarted().component?.className)
        assertEquals(true, page.isFinishing)
    }

    @Test
    fun exchangeWithTooFewCoinsIsRefused() {
        exchange(1)
        app.await("the refusal") { ShadowToast.getTextOfLatestToast() == "金币不足" }
    }

    @Test
    fun plantPageCollectsTheTreesGold() {
        // Exchanges tree 1 through the API first, so the plant page opens on a tree that has
        // collected nothing yet.
        runBlocking { api(TreeApi::class.java).treeExchange(1) }
        val page = open(TreePlantActivity::class.java)
        app.await("the tree") { page.text(R.id.tvTree) == "小杨树  已收获0金币" }
        val coin = page.findViewById<View>(R.id.btCoin)
        app.await("the coin button") { coin.isEnabled }
        // The offered amount is read from the page with its leading plus removed, so the expected
        // toast and tree text follow whatever the server returned.
        val gold = page.text(R.id.tvCoin1).removePrefix("+")
        coin.performClick()
        app.await("the gold") { ShadowToast.getTextOfLatestToast() == "收获${gold}金币" }
        app.await("the tree's gold") { page.text(R.id.tvTree) == "小杨树  已收获${gold}金币" }
    }
}
