// Stand-in for android-upload-service 4.x: the app's observer of one upload.
package net.gotev.uploadservice.observer.request

import android.content.Context
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse

interface RequestObserverDelegate {
    fun onProgress(context: Context, uploadInfo: UploadInfo)
    fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse)
    fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable)
    fun onCompleted(context: Context, uploadInfo: UploadInfo)
    fun onCompletedWhileNotObserving()
}
