package app.network.retrofit;

import app.network.retrofit.cookie.PersistentCookieJar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.platform.Platform;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Lazy initializer for ApiFactory's shared OkHttpClient, applying ApiFactory's static settings on
 * top of OkHttp defaults.
 */
public final class DefaultClientProvider extends Lambda implements Function0<OkHttpClient> {
    public static final DefaultClientProvider INSTANCE = new DefaultClientProvider();

    @Override
    public OkHttpClient invoke() {
        ApiFactory factory = ApiFactory.INSTANCE;
        OkHttpClient defaultClient = new OkHttpClient(new OkHttpClient.Builder());
        Intrinsics.checkNotNullParameter(defaultClient, "okHttpClient");
        // Start from the settings of a fresh default client
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Copies every field of a default client into a fresh builder, so the settings below start
        // from stock values.
        builder.a = defaultClient.a_4;
        builder.b = defaultClient.b;
        d.r.a.v.a.b(builder.c_3, defaultClient.c_3);
        d.r.a.v.a.b(builder.d, defaultClient.d_4);
        builder.e = defaultClient.e;
        builder.f = defaultClient.f;
        builder.g = defaultClient.g;
        builder.h_3 = defaultClient.h_3;
        builder.i = defaultClient.i;
        builder.j = defaultClient.j;
        builder.k = defaultClient.k;
        builder.l = defaultClient.l;
        builder.m = defaultClient.m;
        builder.n = defaultClient.n_2;
        builder.o = defaultClient.o;
        builder.p = defaultClient.p;
        builder.q_2 = defaultClient.q_2;
        builder.r = defaultClient.r;
        builder.s = defaultClient.s;
        builder.t_2 = defaultClient.t_2;
        builder.u_2 = defaultClient.u_2;
        builder.v = defaultClient.v;
        builder.w = defaultClient.w;
        builder.x = defaultClient.x;
        builder.y = defaultClient.y;
        builder.z = defaultClient.z;
        builder.A = defaultClient.A;
        builder.B = defaultClient.B;
        builder.C = defaultClient.C;
        // Network interceptors go into d and application interceptors into c_3, each in list
        // order.
        for (Interceptor interceptor : ApiFactory.networkInterceptors) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            builder.d.add(interceptor);
        }
        for (Interceptor interceptor : ApiFactory.interceptors) {
            Intrinsics.checkNotNullParameter(interceptor, "interceptor");
            builder.c_3.add(interceptor);
        }
        // Timeouts are applied in milliseconds, e.g. the stock 15000 gives 15 s each.
        long connectTimeout = ApiFactory.connectTimeout;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(connectTimeout, unit);
        builder.readTimeout(ApiFactory.readTimeout, unit);
        builder.writeTimeout(ApiFactory.writeTimeout, unit);
        builder.f = ApiFactory.retryOnConnectionFailure;
        // A new jar per client. Since the client is built once, all services share these cookies.
        PersistentCookieJar cookieJar = new PersistentCookieJar();
        Intrinsics.checkNotNullParameter(cookieJar, "cookieJar");
        builder.j = cookieJar;
        SSLSocketFactory sslSocketFactory = ApiFactory.sslSocketFactory;
        X509TrustManager trustManager = ApiFactory.x509TrustManager;
        Intrinsics.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        // Clearing C whenever a TLS, verifier or proxy value differs keeps cached derived state
        // from outliving the settings it came from.
        if (!Intrinsics.areEqual(sslSocketFactory, builder.p) || !Intrinsics.areEqual(trustManager, builder.q_2)) {
            builder.C = null;
        }
        builder.p = sslSocketFactory;
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        Platform.Companion companion = Platform.Companion;
        // The certificate chain cleaner is derived from the trust manager, so it is set together
        // with it.
        builder.v = Platform.a_4.b(trustManager);
        builder.q_2 = trustManager;
        HostnameVerifier hostnameVerifier = ApiFactory.hostnameVerifier;
        Intrinsics.checkNotNullParameter(hostnameVerifier, "hostnameVerifier");
        if (!Intrinsics.areEqual(hostnameVerifier, builder.t_2)) {
            builder.C = null;
        }
        builder.t_2 = hostnameVerifier;
        Proxy proxy = ApiFactory.proxy;
        if (!Intrinsics.areEqual(proxy, builder.l)) {
            builder.C = null;
        }
        builder.l = proxy;
        return new OkHttpClient(builder);
    }

    public DefaultClientProvider() {
        super(0);
    }
}
