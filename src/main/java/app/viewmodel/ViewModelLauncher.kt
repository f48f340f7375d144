package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.navigateTo
import app.lifecycle.state.ActivityStack
import app.lifecycle.state.LoadResult
import app.lifecycle.state.ResultLiveData
import app.net.ApiException
import com.open.pxt.datasource.entity.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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
            // A cleared view model's request is cancelled, which is no error.
            if (e is CancellationException) throw e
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
                    navigateTo("/app/login")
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

/** [launch] with the view model passed first and the arguments named as UserVm names them. */
fun <T> launchWithState(
        viewModel: ViewModel,
        State: ResultLiveData<T>?,
        block: suspend () -> BaseResponse<T>,
        success: (suspend (T?) -> Unit)? = null
) = viewModel.launch(State, block, success)

/**
 * [launch] for a success step written as a suspend lambda class (a Java `SuspendLambda`), which
 * Kotlin sees as a plain two-argument function.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel.collectState(
        liveData: ResultLiveData<T>?,
        request: suspend () -> BaseResponse<T>,
        onSuccess: Function2<*, Continuation<Unit>, Any?>? = null
) = launch(liveData, request, onSuccess as (suspend (T?) -> Unit)?)

/** [launch] with the request first and the state second, as SettingVm writes it. */
fun <T> ViewModel.launchRequest(
        block: suspend () -> BaseResponse<T>,
        state: ResultLiveData<T>?,
        success: (suspend (T?) -> Unit)? = null
) = launch(state, block, success)

/** [launch] with the view model passed first, as TreeVm writes it. */
fun <T> launchRequest(
        viewModel: ViewModel,
        state: ResultLiveData<T>?,
        block: suspend () -> BaseResponse<T>,
        success: (suspend (T?) -> Unit)? = null
) = viewModel.launch(state, block, success)

/** [launch] with the request as a trailing lambda, as JigsawVm writes it. */
fun <T> ViewModel.requestWithHolder(holder: ResultLiveData<T>?, block: suspend () -> BaseResponse<T>) = launch(holder, block)
