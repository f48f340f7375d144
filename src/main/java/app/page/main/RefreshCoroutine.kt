/*
 * Runs the action of the visible pager page when that page implements ActionCallback, then waits
 * 500 ms and stops the swipe-refresh spinner.
 */
package app.page.main

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.open.pxt.R
import com.open.pxt.page.main.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.refreshCoroutine() {
    val fragmentList = pagerAdapter.fragments
    val viewPager = findViewById<ViewPager2>(R.id.pager)
    // The current pager position indexes the fragment list directly, so the two must keep the same
    // order.
    fragmentList[viewPager.currentItem].apply {
        if (this is ActionCallback) onAction()
    }
    delay(500)
    val swipeRl = findViewById<SwipeRefreshLayout>(R.id.srRefresh)
    swipeRl.isRefreshing = false
}
