/*
 * Builds the single OkHttp client that ApiFactory caches. It copies ApiFactory's static
 * interceptors, timeouts, retry flag, TLS socket factory, trust manager, hostname verifier and
 * proxy into a builder and adds a fresh PersistentCookieJar. It is reached through Kotlin's
 * Function0 interface, which is how ApiFactory's lazy holder calls it.
 */
package app.network.retrofit;

import app.network.retrofit.cookie.PersistentCookieJar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class DefaultClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final DefaultClientProvider INSTANCE = new DefaultClientProvider();

    @Override
    public OkHttpClient invoke() {
        // Start from the settings of a fresh default client
        // Copies every field of a default client into a fresh builder, so the settings below start
        // from stock values.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Network interceptors first, then application interceptors, each in list order.
        for (Interceptor interceptor : ApiFactory.networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        for (Interceptor interceptor : ApiFactory.interceptors) {
            builder.addInterceptor(interceptor);
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(ApiFactory.connectTimeout, unit);
        builder.readTimeout(ApiFactory.readTimeout, unit);
        builder.writeTimeout(ApiFactory.writeTimeout, unit);
        builder.retryOnConnectionFailure(ApiFactory.retryOnConnectionFailure);
        // One jar is created per built client, and the lazy holder builds only one client, so
        // every service shares this jar's cookies.
        PersistentCookieJar cookieJar = new PersistentCookieJar();
        builder.cookieJar(cookieJar);
        SSLSocketFactory sslSocketFactory = ApiFactory.sslSocketFactory;
        X509TrustManager trustManager = ApiFactory.x509TrustManager;
        // Both values come from the same SSLContext set up in ApiFactory, which keeps the socket
        // factory and trust manager paired as OkHttp expects.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        HostnameVerifier hostnameVerifier = ApiFactory.hostnameVerifier;
        builder.hostnameVerifier(hostnameVerifier);
        Proxy proxy = ApiFactory.proxy;
        // A null proxy, the default, leaves OkHttp to pick one through its ProxySelector.
        builder.proxy(proxy);
        return builder.build();
    }

    public DefaultClientProvider() {
        // The 0 is the function's arity, matching Function0's zero parameters.
        super(0);
    }
}
