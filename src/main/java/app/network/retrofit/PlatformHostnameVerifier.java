package app.network.retrofit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that accepts a host only where ApiFactory's, the platform default, does.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Delegates on every call, so the result is whatever ApiFactory.hostnameVerifier returns
        // for this host and session.
        return ApiFactory.hostnameVerifier.verify(hostname, session);
    }
}
