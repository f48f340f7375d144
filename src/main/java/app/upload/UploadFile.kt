package app.upload

import androidx.appcompat.app.AppCompatActivity
import app.state.AppState
import app.viewmodel.UploadListener
import app.viewmodel.UploadNotificationFactory
import com.open.pxt.datasource.entity.FileUploadEntity
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

/** Uploads [paths] (form field "file") with [params] and the login token to [url] as one multipart request, observed by this page. */
fun AppCompatActivity.uploadFile(
    url: String,
    paths: List<String>,
    params: Map<String, String>,
    onSuccess: (FileUploadEntity?) -> Unit,
    onError: (String) -> Unit
) {
    val request = MultipartUploadRequest(this, url)
    // Every path uses the same field name "file", so they go as repeated parts.
    paths.forEach { request.addFileToUpload(it, "file") }
    params.forEach { (name, value) -> request.addParameter(name, value) }
    AppState.token?.let { request.addHeader("token", it) }  // the server binds the account to the signed-in user
    // subscribe ties the listener to this activity's lifecycle, as well as to its context.
    request.setNotificationConfig(UploadNotificationFactory(this, null, null, null, null))
        .subscribe(this, this, UploadListener(this, onError, null, onSuccess))
}
