// Stand-in for android-upload-service 4.x: the server's answer to an upload.
package net.gotev.uploadservice.network

class ServerResponse(val code: Int, val body: ByteArray) {
    val isSuccessful: Boolean
        get() = code in 200..399

    val bodyString: String
        get() = String(body)
}
