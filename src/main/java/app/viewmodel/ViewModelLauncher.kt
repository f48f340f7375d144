package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.navigate
import app.lifecycle.state.ActivityStack
import app.lifecycle.state.LoadResult
import app.lifecycle.state.ResultLiveData
import app.net.ApiException
import com.open.pxt.datasource.entity.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> ViewModel.launch(
        liveData: ResultLiveData<T>?,
        request: suspend () -> BaseResponse<T>,
        onSuccess: (suspend (T?) -> Unit)? = null,
        onError: (suspend (String) -> Unit)? = null
) {
    viewModelScope.launch {
        // The loading state is published before the request starts, and the message carries the
        // LiveData tag.
        withContext(Dispatchers.Main) {
            liveData?.run {
                val result = result
                result.state = LoadResult.LoadState.LOADING
                result.message = tag ?: ""
                postResult(result)
            }
        }
        try {
            val result = request()
            // A response that is not a success updates neither the LiveData nor the callbacks.
            if (result.isSuccess()) {
                if (onSuccess == null) {
                    liveData?.setSuccess(result.data)
                } else {
                    onSuccess(result.data)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The error check reads the wrapped cause, so an ApiException thrown directly is not
            // matched.
            val cause = e.cause
            // code 201: the user has to log in again
            val msg = if (cause is ApiException && cause.code == 201) {
                // Finishing the top activity and opening login touch the UI, so they run on the
                // main thread.
                withContext(Dispatchers.Main) {
                    ActivityStack.getTopActivity()?.finish()
                    navigate("/app/login")
                }
                "请先登录"
            } else {
                (cause ?: e).message ?: ""
            }
            // When onError is given, it receives the message in place of the LiveData error state.
            if (onError == null) {
                liveData?.run {
                    val result = this.result
                    result.state = LoadResult.LoadState.SHOW_TOAST
                    result.message = msg
                    postResult(result)
                }
            } else onError(msg)
        }
    }
}
