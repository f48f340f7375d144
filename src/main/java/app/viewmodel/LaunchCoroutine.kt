package app.viewmodel

import com.open.pxt.datasource.entity.BaseResponse
import app.lifecycle.state.BaseViewModel
import app.net.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block in the caller's context; success fires only when isSuccess is true, so a failed
 * response with no exception calls neither callback.
 */
suspend fun <T : Any> BaseViewModel.launch(
    block: suspend () -> BaseResponse<T>,
    success: (suspend (T?) -> Unit)? = null,
    error: (suspend (String?) -> Unit)? = null,
){
    try {
        val result = block()
        if (result.isSuccess) {
            success?.invoke(result.data)
        }
    } catch (e: Exception) {
        // A cancelled caller is no error: the cancellation goes on to the caller.
        if (e is CancellationException) throw e
        e.printStackTrace()
        // Only the cause is checked for ApiException; a thrown ApiException itself falls through
        // to its own message.
        val ex = if (e.cause is ApiException) {
            e.cause as ApiException
        } else {
            e.cause
        }
        if (ex is ApiException) {
            // code 201: not logged in, send the user to the login page
            if (ex.code == 201) {
                // Code 201 means not logged in: redirect on Main, report a fixed message, and skip
                // the generic error.
                withContext(Dispatchers.Main) { loginRedirectCoroutine() }
                error?.invoke("请先登录")
                return
            }
        }
        // Falls back to the original exception when there is no cause; a null message becomes an
        // empty string.
        error?.invoke((ex ?: e).message ?: "")
    }
}
