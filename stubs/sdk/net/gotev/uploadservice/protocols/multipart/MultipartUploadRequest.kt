// Stand-in for android-upload-service 4.x's multipart upload: posts the files, parameters and headers with
// OkHttp on a background thread and reports to the observer on the main thread
// (progress, then success or error, then completed; only "completed while not observing" once
// the lifecycle owner is destroyed).
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadTaskParameters
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {
    private val files = ArrayList<UploadFile>()
    private val parameters = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private var notificationConfig: ((Context, String) -> UploadNotificationConfig)? = null

    fun addFileToUpload(filePath: String, parameterName: String) = apply { files.add(UploadFile(filePath, parameterName)) }

    fun addParameter(name: String, value: String) = apply { parameters[name] = value }

    fun addHeader(headerName: String, headerValue: String) = apply { headers[headerName] = headerValue }

    /**
     * The builder is kept but never called, so no notification shows, unlike the library, which
     * shows one while uploading.
     */
    fun setNotificationConfig(config: (Context, String) -> UploadNotificationConfig) = apply { notificationConfig = config }

    /** Starts the upload; returns its id. */
    fun subscribe(context: Context, lifecycleOwner: LifecycleOwner, delegate: RequestObserverDelegate): String {
        val params = UploadTaskParameters("MultipartUploadTask", UUID.randomUUID().toString(), serverUrl, files.toList(), parameters.toMap())
        val info = UploadInfo(params.id, System.currentTimeMillis(), params.files)
        val main = Handler(Looper.getMainLooper())
        // Progress is reported once, before any byte is sent, whereas the library reports it again
        // and again as bytes go out.
        delegate.onProgress(context, info)
        Thread {
            val result = runCatching { post(params) }
            main.post {
                if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    delegate.onCompletedWhileNotObserving()
                    return@post
                }
                result.fold({ delegate.onSuccess(context, info, it) }, { delegate.onError(context, info, it) })
                delegate.onCompleted(context, info)
            }
        }.start()
        return params.id
    }

    private fun post(params: UploadTaskParameters): ServerResponse {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        params.parameters.forEach { (name, value) -> body.addFormDataPart(name, value) }
        params.files.forEach {
            val file = File(it.path)
            body.addFormDataPart(it.parameterName, file.name, file.asRequestBody("application/octet-stream".toMediaType()))
        }
        val request = Request.Builder().url(params.serverUrl).apply { headers.forEach { (name, value) -> header(name, value) } }.post(body.build()).build()
        // The stub makes one attempt only; the library retries failures by its retry policy.
        OkHttpClient().newCall(request).execute().use { response ->
            val answer = ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0))
            if (!answer.isSuccessful) throw IllegalStateException("upload failed: HTTP ${answer.code}")
            return answer
        }
    }
}
