/*
 * A suspend function object run with a CoroutineScope. It loads dialog.qrCodeContent as a Bitmap
 * through Glide, inserts that bitmap into MediaStore's images, then shows a toast on the main
 * thread.
 */
package app.ui.support

import android.graphics.Bitmap
import android.provider.MediaStore
import app.ext.toast
import com.bumptech.glide.Glide
import com.open.pxt.widget.ShareQrCodeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the dialog's QR code image, saves it to the gallery and says whether that worked. */
class QrCodeSaveTask(private val dialog: ShareQrCodeDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the dialog has no context, the task returns without any toast.
        val context = dialog.context?.applicationContext ?: return
        val saved = runCatching {
            // Glide's submit().get() blocks the calling thread and must not run on the main
            // thread.
            val bitmap: Bitmap = Glide.with(context).asBitmap().load(dialog.qrCodeContent).submit().get()
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "qrcode_${System.currentTimeMillis()}", null)
        }.getOrNull() != null
        withContext(Dispatchers.Main) { context.toast(if (saved) "二维码已保存到相册" else "二维码保存失败") }
    }
}
