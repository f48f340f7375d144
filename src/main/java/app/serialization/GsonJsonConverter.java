package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import com.open.pxt.social.core.support.JsonConverter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.Date;

/**
 * JsonConverter backed by Gson. Reading uses a plain new Gson, so the Date handling set up in
 * toJson does not apply to fromJson.
 */
public final class GsonJsonConverter implements JsonConverter {

    @Override
    public <T> T fromJson(String json, Class<T> cls) {
        T result;
        Intrinsics.checkNotNullParameter(json, "jsonString");
        Intrinsics.checkNotNullParameter(cls, "cls");
        // Any exception while parsing is printed and turned into null, so callers must handle a
        // null result for malformed input.
        try {
            result = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // Builds a Gson that writes dates as epoch millis
    @Override
    public String toJson(Object value) {
        // A new builder is made on every call, so nothing is cached between calls.
        GsonBuilder builder = new GsonBuilder();
        // Registers DateSerializer for Date, so each Date inside value is written through it.
        builder.registerTypeAdapter(Date.class, DateSerializer.INSTANCE);
        builder.setDateFormat(DateFormat.LONG);
        return builder.create().toJson(value);
    }
}
