/*
 * Copies each field of an OkHttp Cookie into plain serializable fields, then rebuilds an
 * equivalent Cookie from them with Cookie.Builder. CookieStorage decodes instances from hex stored
 * in preferences and calls getCookie on them.
 */
package app.network.retrofit.cookie;

import java.io.Serializable;

import okhttp3.Cookie;

/**
 * A Cookie in a form ObjectOutputStream can write (Cookie itself is not Serializable).
 */
public final class SerializableCookie implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String name, value, domain, path;
    private final long expiresAt;
    private final boolean secure, httpOnly, hostOnly, persistent;

    public SerializableCookie(Cookie cookie) {
        name = cookie.name();
        value = cookie.value();
        domain = cookie.domain();
        path = cookie.path();
        expiresAt = cookie.expiresAt();
        secure = cookie.secure();
        httpOnly = cookie.httpOnly();
        hostOnly = cookie.hostOnly();
        persistent = cookie.persistent();
    }

    public Cookie getCookie() {
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).path(path);
        // A host-only cookie is rebuilt with hostOnlyDomain, so it still matches only that exact
        // host and not its subdomains.
        if (hostOnly) builder.hostOnlyDomain(domain);
        else builder.domain(domain);
        // A non-persistent cookie gets no expiry, so the rebuilt cookie stays a session cookie.
        if (persistent) builder.expiresAt(expiresAt);
        if (secure) builder.secure();
        if (httpOnly) builder.httpOnly();
        return builder.build();
    }
}
