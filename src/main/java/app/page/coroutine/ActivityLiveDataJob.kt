/*
 * Forwards a possibly null load result to the activity's dispatchResult.
 */
package app.page.coroutine

import app.lifecycle.state.LoadResult
import com.open.pxt.base.page.BaseActivity

internal suspend inline fun BaseActivity.dispatch(
        event: LoadResult?
) = dispatchResult(event)
