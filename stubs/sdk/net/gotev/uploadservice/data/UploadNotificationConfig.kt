// Stand-in for android-upload-service 4.x: notification settings. This stand-in keeps them and
// shows no notification.
package net.gotev.uploadservice.data

import android.app.PendingIntent
import android.graphics.Bitmap

data class UploadNotificationAction(val icon: Int, val title: CharSequence, val intent: PendingIntent)

data class UploadNotificationStatusConfig(
    val title: String,
    val message: String,
    val iconResourceID: Int = android.R.drawable.ic_menu_upload,
    val iconColorInt: Int = 0,
    val largeIcon: Bitmap? = null,
    val clickIntent: PendingIntent? = null,
    val actions: ArrayList<UploadNotificationAction> = ArrayList(),
    val clearOnAction: Boolean = false,
    val autoClear: Boolean = false,
    val onDismissed: PendingIntent? = null
)

data class UploadNotificationConfig(
    val notificationChannelId: String,
    val isRingToneEnabled: Boolean,
    val progress: UploadNotificationStatusConfig,
    val success: UploadNotificationStatusConfig,
    val error: UploadNotificationStatusConfig,
    val cancelled: UploadNotificationStatusConfig
)
