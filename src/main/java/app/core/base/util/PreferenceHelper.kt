/*
 * Reads and writes typed values in one SharedPreferences file held in a settable field. Every
 * accessor goes through requirePrefs, so prefs must be assigned before the first get or put, or
 * the call throws UninitializedPropertyAccessException. get picks the typed getter from the
 * default's runtime type, and put picks the typed setter from the value's type, falling back to a
 * string.
 */
package app.core.base.util

import android.content.SharedPreferences

/** SharedPreferences wrapper; App sets the file (AppConfig.cacheKey) at start. */
object PreferenceHelper {
    @JvmField
    var prefs: SharedPreferences? = null

    private fun requirePrefs(): SharedPreferences =
        prefs ?: throw kotlin.UninitializedPropertyAccessException("prefs")

    @JvmStatic
    fun getString(key: String, default: String?): String? = requirePrefs().getString(key, default)

    /** Reads a value of the default's type (Boolean, Int, Long, Float or String). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = with(requirePrefs()) {
        // A null default matches no typed branch and reads a string, so get("k", null) returns
        // getString("k", null).
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // apply() writes to disk in the background, while the in-memory preferences already hold
        // the new value for the next get.
        requirePrefs().edit().apply {
            // Any other type, such as a Double, is stored as its toString text, and a null value
            // is passed to putString as null.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value?.toString())
            }
        }.apply()
    }
}
