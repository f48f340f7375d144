/*
 * Keeps cookies in memory per request host and mirrors them into SharedPreferences, both through a
 * CookieStorage. Its cookies map goes from host to a ConcurrentHashMap of "name@domain" keys to
 * Cookie objects. saveFromResponse changes that map, then writes the host's entry list and the hex
 * form of each handled cookie to preferences. loadForRequest reads only the in-memory map.
 */
package app.network.retrofit.cookie;

import android.content.SharedPreferences;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PersistentCookieJar implements CookieJar {
    public final CookieStorage cookieStorage = new CookieStorage();

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        CookieStorage storage = cookieStorage;
        Objects.requireNonNull(storage);
        ArrayList<Cookie> list = new ArrayList<>();
        // Lookup uses the exact host string. A host with no stored map yields an empty list, and
        // every cookie under a known host is returned, whatever its path.
        if (storage.cookies.containsKey(url.host())) {
            ConcurrentHashMap<String, Cookie> hostCookies = storage.cookies.get(url.host());
            Collection<Cookie> collection;
            if (hostCookies != null) {
                collection = hostCookies.values();
            } else {
                collection = null;
            }
            Intrinsics.checkNotNull(collection);
            list.addAll(collection);
        }
        return list;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        // An empty list changes nothing and writes nothing to preferences.
        if (!cookies.isEmpty()) {
            for (Cookie cookie : cookies) {
                CookieStorage storage = cookieStorage;
                Objects.requireNonNull(storage);
                Intrinsics.checkNotNullParameter(cookie, "cookie");
                // A cookie's key is its name and domain joined by "@". A later cookie with
                // the same key replaces the earlier one.
                String name = cookie.name() + "@" + cookie.domain();
                // A session cookie is stored, and for a persistent one a stored cookie with that
                // key is removed.
                if (!cookie.persistent()) {
                    if (!storage.cookies.containsKey(url.host())) {
                        // Creates the host's map on its first session cookie, with an initial
                        // capacity of 10.
                        storage.cookies.put(url.host(), new ConcurrentHashMap<>(10));
                    }
                    ConcurrentHashMap<String, Cookie> hostCookies = storage.cookies.get(url.host());
                    if (hostCookies != null) {
                        hostCookies.put(name, cookie);
                    }
                } else if (storage.cookies.containsKey(url.host())) {
                    ConcurrentHashMap<String, Cookie> hostCookies = storage.cookies.get(url.host());
                    if (hostCookies != null) {
                        hostCookies.remove(name);
                    }
                }
                // 讲所有的cookie序列化后写入sharedPreference
                if (!storage.cookies.isEmpty()) {
                    SharedPreferences.Editor editor = storage.cookiePrefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "cookiePrefs.edit()");
                    // Preferences are keyed by the request host, not the cookie's domain, matching
                    // the in-memory map.
                    String host = url.host();
                    ConcurrentHashMap<String, Cookie> hostCookies = storage.cookies.get(host);
                    String encodedCookie = null;
                    Set<Map.Entry<String, Cookie>> entries;
                    String joinedEntries;
                    if (hostCookies != null && (entries = hostCookies.entrySet()) != null) {
                        // Each map entry appears in its string form, key=value, and entries are
                        // separated by commas. Two stored cookies a and b under domain d give
                        // "a@d=…,b@d=…".
                        joinedEntries = TextUtils.join(",", entries);
                    } else {
                        joinedEntries = null;
                    }
                    // A null value removes the preference key, so a host without a map leaves no
                    // entry.
                    editor.putString(host, joinedEntries);
                    // The cookie handled in this iteration is serialized whether it was stored or
                    // removed above.
                    SerializableCookie serializableCookie = new SerializableCookie(cookie);
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    encode:
                    {
                        try {
                            new ObjectOutputStream(os).writeObject(serializableCookie);
                        } catch (IOException e) {
                            // On a serialization error encodedCookie stays null, and the putString
                            // below then deletes that key.
                            break encode;
                        }
                        byte[] bytes = os.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(bytes, "os.toByteArray()");
                        StringBuilder sb = new StringBuilder(bytes.length * 2);
                        for (byte element : bytes) {
                            // Masking with 0xff turns the signed byte into 0 to 255. Values under
                            // 16 get a leading zero, so each byte is exactly two digits: byte -1
                            // gives "ff" and byte 10 gives "0a", later upper-cased to "FF" and
                            // "0A".
                            int v = element & 0xff;
                            if (v < 16) {
                                sb.append('0');
                            }
                            sb.append(Integer.toHexString(v));
                        }
                        String hex = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(hex, "sb.toString()");
                        // Locale.US keeps the upper-casing of the hex letters independent of the
                        // device language.
                        Locale locale = Locale.US;
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
                        encodedCookie = hex.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(encodedCookie, "(this as java.lang.String).toUpperCase(locale)");
                    }
                    editor.putString(name, encodedCookie);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background. One edit is applied per cookie in the list.
                    editor.apply();
                }
            }
        }
    }
}
