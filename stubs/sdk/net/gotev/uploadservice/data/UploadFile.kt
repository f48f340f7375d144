// Stand-in for android-upload-service 4.x: a file to upload and its form field name.
package net.gotev.uploadservice.data

data class UploadFile(val path: String, val parameterName: String = "file")
