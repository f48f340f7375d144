package app.net

import app.core.base.util.GsonKt
import com.google.gson.JsonParser
import com.open.pxt.datasource.entity.BaseResponse
import okhttp3.Interceptor
import okhttp3.Response
import okio.GzipSource
import okio.buffer
import java.io.IOException

/**
 * Fails a response whose BaseResponse code is not 0 with an IOException whose cause is
 * ApiException(code, msg), which the launchers read (201: not logged in). The body is peeked, not
 * consumed; a body that is not a BaseResponse passes unchanged.
 */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody with Long.MAX_VALUE buffers the whole body in memory while the caller's body
        // stays unread.
        var source = response.peekBody(Long.MAX_VALUE).source()
        // A network interceptor sees the body before OkHttp unzips it.
        if ("gzip".equals(response.header("Content-Encoding"), true)) source = GzipSource(source).buffer()
        val result = try {
            val json = JsonParser.parseString(source.readUtf8()).asJsonObject
            // JSON without a "code" key, non-object JSON and unparsable text all give null, so the
            // response passes through.
            if (json.has("code")) GsonKt.gson.fromJson(json, BaseResponse::class.java) else null
        } catch (e: Exception) {
            null
        } ?: return response
        if (!result.isSuccess) throw IOException(result.msg, ApiException(result.code, result.msg))
        return response
    }
}
