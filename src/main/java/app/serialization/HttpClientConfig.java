package app.serialization;

import app.net.download.HttpUrlDownloader;

import e0.d0_2;

import java.util.concurrent.TimeUnit;

/**
 * All setup happens in the constructor.
 */
public final class HttpClientConfig extends HttpUrlDownloader {
    public HttpClientConfig() {
        d0_2.a builder = new d0_2.a();
        // The same value, 5000 ms (5 s), is passed to a, b and c.
        long timeout = 5000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.a(timeout, unit);
        builder.b(timeout, unit);
        builder.c(timeout, unit);
        builder.f = true;
        new d0_2(builder);
    }
}
