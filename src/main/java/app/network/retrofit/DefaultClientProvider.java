package app.network.retrofit;

import app.network.retrofit.cookie.PersistentCookieJar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Lazy initializer for ApiFactory's shared OkHttpClient, applying ApiFactory's static settings on
 * top of OkHttp defaults.
 */
public final class DefaultClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final DefaultClientProvider INSTANCE = new DefaultClientProvider();

    @Override
    public OkHttpClient invoke() {
        // Start from the settings of a fresh default client
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Network interceptors first, then application interceptors, each in list order.
        for (Interceptor interceptor : ApiFactory.networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        for (Interceptor interceptor : ApiFactory.interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Timeouts are applied in milliseconds, e.g. the stock 15000 gives 15 s each.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(ApiFactory.connectTimeout, unit);
        builder.readTimeout(ApiFactory.readTimeout, unit);
        builder.writeTimeout(ApiFactory.writeTimeout, unit);
        builder.retryOnConnectionFailure(ApiFactory.retryOnConnectionFailure);
        // A new jar per client. Since the client is built once, all services share these cookies.
        builder.cookieJar(new PersistentCookieJar());
        builder.sslSocketFactory(ApiFactory.sslSocketFactory, ApiFactory.x509TrustManager);
        builder.hostnameVerifier(ApiFactory.hostnameVerifier);
        builder.proxy(ApiFactory.proxy);
        return builder.build();
    }

    public DefaultClientProvider() {
        super(0);
    }
}
