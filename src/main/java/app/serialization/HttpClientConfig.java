/*
 * The constructor sets up an OkHttp builder with equal 5-second connect, read and write timeouts
 * and retry on connection failure, then calls build().
 */
package app.serialization;

import app.net.download.HttpUrlDownloader;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class HttpClientConfig extends HttpUrlDownloader {
    public HttpClientConfig() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The same value, 5000 ms (5 s), is the connect, read and write timeout.
        long timeout = 5000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(timeout, unit);
        builder.readTimeout(timeout, unit);
        builder.writeTimeout(timeout, unit);
        // Lets OkHttp retry a request after a failed connection attempt.
        builder.retryOnConnectionFailure(true);
        builder.build();
    }
}
