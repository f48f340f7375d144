/*
 * Holds process-wide networking settings in static fields and turns them into Retrofit service
 * proxies. The static initializer fixes the TLS trust material and the Gson instance. The OkHttp
 * client is built lazily by DefaultClientProvider, which reads these static fields once, at the
 * first create or getOkHttpClient call. Interceptors, timeouts, proxy and TLS fields therefore
 * have to be set before that first call, because later changes do not reach the cached client.
 * Converter factories, by contrast, are read again on every create.
 */
package app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class ApiFactory {
    public static Proxy proxy;
    public static final ApiFactory INSTANCE = new ApiFactory();
    public static ArrayList<Converter.Factory> converterFactories = new ArrayList<>();
    public static ArrayList<Interceptor> interceptors = new ArrayList<>();
    public static ArrayList<Interceptor> networkInterceptors = new ArrayList<>();
    /**
     * Timeouts are in milliseconds, since the client applies them with TimeUnit.MILLISECONDS, so
     * 15000 means 15 seconds.
     */
    public static long connectTimeout = 15000L;
    public static long readTimeout = 15000L;
    public static long writeTimeout = 15000L;
    public static boolean retryOnConnectionFailure = true;
    public static SSLSocketFactory sslSocketFactory;
    public static X509TrustManager x509TrustManager;
    public static HostnameVerifier hostnameVerifier;
    public static Gson gson;
    /**
     * A Kotlin Lazy made with the default synchronized mode, so concurrent first calls still
     * construct a single client.
     */
    public static final Lazy okHttpClientLazy;

    static {
        SSLSocketFactory socketFactory;
        X509TrustManager trustManager = null;
        try {
            // Use the platform's default trust store
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Takes the first X509TrustManager the factory offers, because OkHttp needs that type
            // alongside the socket factory.
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            Intrinsics.checkNotNullExpressionValue(sslContext, "sslContext");
            socketFactory = sslContext.getSocketFactory();
            Intrinsics.checkNotNullExpressionValue(socketFactory, "sslContext.socketFactory");
        } catch (Exception e) {
            // Any failure here aborts class initialization, so touching ApiFactory then fails with
            // ExceptionInInitializerError.
            throw new RuntimeException(e);
        }
        sslSocketFactory = socketFactory;
        x509TrustManager = trustManager;
        hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson writes null fields as JSON null, leaves characters such as < and = unescaped, and
        // accepts loosely formed JSON when reading.
        gsonBuilder.serializeNulls().disableHtmlEscaping().setLenient();
        gson = gsonBuilder.create();
        okHttpClientLazy = LazyKt.lazy(DefaultClientProvider.INSTANCE);
    }

    /**
     * Builds a proxy implementing the service interface clazz. Both client and defaults go unused
     * in the body, since the shared lazy client is always installed.
     */
    public static Object create(ApiFactory factory, String baseUrl, Class clazz, OkHttpClient client, int defaults) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Retrofit retrofit;
        // Locks on the factory argument, so callers passing the same object build their Retrofit
        // instances one at a time.
        synchronized (factory) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            OkHttpClient defaultClient = (OkHttpClient) okHttpClientLazy.getValue();
            builder.client(defaultClient);
            // Custom converter factories go in before the Gson one. Retrofit asks factories in
            // order and Gson accepts any type, so a factory placed after it would never be
            // reached.
            for (Converter.Factory converterFactory : converterFactories) {
                builder.addConverterFactory(converterFactory);
            }
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit = builder.build();
            Intrinsics.checkNotNullExpressionValue(retrofit, "builder.build()");
        }
        // create() throws for a class that is not an interface.
        // Checked only after the Retrofit instance is built, so a bad class still costs one build.
        // Reject generic service interfaces, including inherited ones
        return retrofit.create(clazz);
    }

    /** The shared client, built on first use. */
    public static OkHttpClient getOkHttpClient() {
        // Triggers the same one-time build as create, so it returns the very client the Retrofit
        // services use.
        return (OkHttpClient) okHttpClientLazy.getValue();
    }
}
