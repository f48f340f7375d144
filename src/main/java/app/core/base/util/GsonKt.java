/*
 * Converts objects to and from JSON through one shared Gson instance. toJson maps null to null,
 * while fromJson requires both the JSON text and the target class.
 */
package app.core.base.util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonKt {
    public static final Gson gson = new Gson();

    public static final String toJson(Object value) {
        if (value == null) {
            return null;
        }
        return gson.toJson(value);
    }

    public static final <T> T fromJson(String json, Class<T> type) {
        Intrinsics.checkNotNullParameter(json, "$this$toObject");
        Intrinsics.checkNotNullParameter(type, "clazz");
        return gson.fromJson(json, type);
    }
}
