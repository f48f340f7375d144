package app.net

import app.state.AppState
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the login token that AppState holds in the "token" header, when there is one. */
class HeaderSignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppState.token
        val request = chain.request()
        // A null or empty token sends the request unchanged; header() replaces any existing
        // "token" header.
        return chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
    }
}
