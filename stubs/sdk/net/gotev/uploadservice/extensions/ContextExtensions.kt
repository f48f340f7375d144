// Stand-in for android-upload-service 4.x: the intent a notification's cancel action sends. This
// stand-in shows no notification, so nothing receives it.
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent =
    PendingIntent.getBroadcast(
        this, uploadId.hashCode(),
        Intent("$packageName.uploadservice.action.cancel").putExtra("uploadId", uploadId),
        PendingIntent.FLAG_IMMUTABLE
    )
