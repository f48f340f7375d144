package app.main.core.support

import app.ext.toast
import com.open.pxt.social.core.SocialSdk
import com.open.pxt.widget.ShareQrCodeDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shares the dialog's invite QR code URL through the social SDK to [target] (49 QQ, 51 WeChat, 52 moments). */
class ShareTask(private val dialog: ShareQrCodeDialog, private val target: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs on the main dispatcher; if the dialog has no activity, nothing is shared.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        val activity = dialog.activity ?: return@withContext
        // Null QR code content is shared as an empty string.
        SocialSdk.share(activity, target, dialog.qrCodeContent ?: "") { result ->
            result.onSuccess { dialog.dismiss() }
            result.onError { activity.toast(it.message) }
        }
    }
}
