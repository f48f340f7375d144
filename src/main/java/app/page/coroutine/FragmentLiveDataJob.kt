/*
 * Forwards a possibly null load result to dispatchResult on the observer's fragment.
 */
package app.page.coroutine

import app.lifecycle.state.LoadResult

internal suspend inline fun FragmentResourceObserver<*>.dispatch(
    event: LoadResult?
) =fragment.dispatchResult(event)
