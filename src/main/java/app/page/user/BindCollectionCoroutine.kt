/*
 * Ends an upload by hiding the progress bar and showing a toast, then after 200 ms finishes the
 * activity with RESULT_OK.
 */
package app.page.user

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import app.ext.toast
import com.open.pxt.R
import kotlinx.coroutines.delay

suspend fun UploadResultHandler.onSuccess() {
    activity.findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
    activity.toast("上传成功")
    delay(200)
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}
