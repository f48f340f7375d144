package app.network.retrofit;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager whose checks reject null arguments; a server's chain goes on to ApiFactory's
 * platform default trust manager, which throws for a chain it does not trust. It advertises no
 * accepted issuers.
 */
public final class PlatformTrustManager implements X509TrustManager {
    /**
     * Client chains are not checked here; only null arguments are rejected.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Intrinsics.checkNotNullParameter(authType, "authType");
        // The chain is accepted only if ApiFactory's trust manager returns normally; its
        // CertificateException reaches the caller unchanged.
        ApiFactory.x509TrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array, never null, so no issuer hints are sent.
        return new X509Certificate[0];
    }
}
