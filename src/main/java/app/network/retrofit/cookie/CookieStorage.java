package app.network.retrofit.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.ApplicationHolder;

import okhttp3.Cookie;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PersistentCookieJar's cookies by host, and the preferences it writes them to: under a host its
 * "name@domain=cookie" entries joined by ",", under each name@domain the hex of a
 * SerializableCookie. A new storage reads them back, so cookies outlive the process.
 */
public final class CookieStorage {
    /**
     * Keyed by host, and each host's map by name@domain. It is filled only in the constructor.
     */
    public final HashMap<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    public final SharedPreferences cookiePrefs = ApplicationHolder.application.getSharedPreferences("cookie_prefs", Context.MODE_PRIVATE);

    public CookieStorage() {
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Host keys hold the joined entries; name@domain keys hold one cookie each.
            if (entry.getKey().contains("@") || !(entry.getValue() instanceof String)) continue;
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>(10);
            for (String joined : TextUtils.split((String) entry.getValue(), ",")) {
                // Everything before the first "=" is the name@domain key whose preference holds
                // that cookie's hex.
                String name = joined.split("=", 2)[0];
                // A missing or unreadable cookie gives null and is dropped, so a host can end up
                // with an empty map.
                Cookie cookie = decode(cookiePrefs.getString(name, null));
                if (cookie != null) hostCookies.put(name, cookie);
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    private static Cookie decode(String hex) {
        if (hex == null) return null;
        // Two hex digits make one byte, so "0aff" gives 0x0a and 0xff. An odd trailing digit is
        // ignored.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // A failed read or a failed cast returns null instead of throwing.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableCookie) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
