package app.core.base.util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonKt {
    public static final Gson gson = new Gson();

    public static final String toJson(Object obj) {
        // Null input gives null output, not the JSON text "null".
        if (obj == null) {
            return null;
        }
        return gson.toJson(obj);
    }

    public static final <T> T fromJson(String str, Class<T> cls) {
        Intrinsics.checkNotNullParameter(str, "$this$toObject");
        Intrinsics.checkNotNullParameter(cls, "clazz");
        // The target class must be given explicitly, so this form builds only non-generic types.
        return gson.fromJson(str, cls);
    }
}
