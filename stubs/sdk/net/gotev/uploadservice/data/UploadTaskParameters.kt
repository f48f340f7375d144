// Stand-in for android-upload-service 4.x: an upload's parameters.
package net.gotev.uploadservice.data

data class UploadTaskParameters(
    val taskClass: String,
    val id: String,
    val serverUrl: String,
    val files: List<UploadFile>,
    val parameters: Map<String, String>
)
