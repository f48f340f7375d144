/*
 * Fetches HTTP and HTTPS resources for the social SDK's URL loader, either as a cached file or as
 * text. getFile and getText both reject URLs that do not start with "http", open a GET stream
 * through openStream, pass it to DownloadUtils, and call disconnect in a finally block. openStream
 * keeps the connection it opens in a field, and disconnect closes whatever that field holds, so
 * each stream has to be consumed before disconnect runs.
 */
package app.net.download

import android.text.TextUtils
import android.util.Log
import com.open.pxt.social.core.SocialSdk
import com.open.pxt.social.core.media.loader.UrlResourceLoader
import com.open.pxt.social.core.media.util.DownloadUtils
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

open class HttpUrlDownloader : UrlResourceLoader {

    private var connection: HttpURLConnection? = null

    override fun getFile(url: String): File? {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) return null
        var file: File? = null
        try {
            file = File(DownloadUtils.cachePath(url))
            // On a cache hit the method returns before openStream, so no request is made.
            if (DownloadUtils.isCached(file)) {
                return file
            }
            val secure = url.startsWith("https")
            return DownloadUtils.saveTo(file, openStream(url, secure))
        } catch (e: Exception) {
            if (SocialSdk.settings.config().debugMode) {
                Log.e("SocialGo|", e.toString());
            }
        } finally {
            disconnect()
        }
        // Reached only after an exception: the download failed, so there is no file to return.
        return null
    }

    override fun getText(url: String): String? {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) return null
        try {
            val secure = url.startsWith("https")
            return DownloadUtils.readText(openStream(url, secure))
        } catch (e: Exception) {
            if (SocialSdk.settings.config().debugMode) {
                Log.e("SocialGo|", e.toString());
            }
        } finally {
            disconnect()
        }
        return null
    }

    fun openStream(url: String, secure: Boolean): InputStream {
        val connection = URL(url).openConnection() as HttpURLConnection
        this.connection = connection

        if (secure) {
            // The safe cast leaves connectionHttps null when the connection is not HTTPS, and the
            // ?. assignments below are then skipped.
            val connectionHttps = connection as? HttpsURLConnection

            // Default trust managers and hostname verifier check the server certificate
            val ssl = SSLContext.getInstance("TLS")
            ssl.init(null, null, SecureRandom())

            connectionHttps?.sslSocketFactory = ssl.socketFactory
            connectionHttps?.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
        }

        connection.apply {
            requestMethod = "GET"
            // Both timeouts are in milliseconds, so a connect or read that stalls fails after 3
            // seconds and is caught by the caller's catch block.
            readTimeout = 3000
            connectTimeout = 3000
            doInput = true
            setRequestProperty("accept", "*/*")
            setRequestProperty("connection", "Keep-Alive")
            connect()
        }

        return connection.inputStream
    }

    fun disconnect() {
        connection?.disconnect()
    }

}
