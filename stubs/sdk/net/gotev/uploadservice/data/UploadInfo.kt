// Stand-in for android-upload-service 4.x: what an upload's observer is told about it.
package net.gotev.uploadservice.data

data class UploadInfo(val uploadId: String, val startTime: Long, val files: List<UploadFile>)
