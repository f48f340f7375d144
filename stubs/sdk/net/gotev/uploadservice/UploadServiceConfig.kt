// Stand-in for android-upload-service 4.x (net.gotev.uploadservice; Central serves only 3.3, whose
// API differs): its global settings.
package net.gotev.uploadservice

object UploadServiceConfig {
    /** Seconds an idle upload service waits before stopping (read by the app's log messages). */
    @JvmField
    var idleTimeoutSeconds = 10
}
