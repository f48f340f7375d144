/*
 * Runs the block for an activity, printing any thrown Exception instead of rethrowing it.
 */
package app.page.coroutine

import com.open.pxt.base.page.BaseActivity

internal suspend inline fun BaseActivity.launch(
        crossinline block: suspend () -> Unit
) = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
}
