package app.network.retrofit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that accepts a host only where the platform's default verifier does, as
 * ApiFactory's is.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
