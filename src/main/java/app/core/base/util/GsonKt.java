package app.core.base.util;

import b0.q.c.h;

import d.i.c.k;

public final class GsonKt {
    public static final k gson = new k();

    public static final String toJson(Object obj) {
        // Null input gives null output, not the JSON text "null".
        if (obj == null) {
            return null;
        }
        return gson.g(obj);
    }

    public static final <T> T fromJson(String str, Class<T> cls) {
        h.e(str, "$this$toObject");
        h.e(cls, "clazz");
        // The target class must be given explicitly, so this form builds only non-generic types.
        return gson.b(str, cls);
    }
}
