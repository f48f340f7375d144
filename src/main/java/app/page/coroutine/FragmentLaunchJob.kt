/*
 * Runs the block directly, so unlike the activity version, exceptions reach the caller.
 */
package app.page.coroutine

import com.open.pxt.base.page.BaseFragment

internal suspend inline fun BaseFragment.launch(
    crossinline block: suspend () -> Unit
) = block()
