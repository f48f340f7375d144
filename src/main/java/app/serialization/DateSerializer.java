/*
 * Gson serializer that writes a Date as a JSON number of its epoch milliseconds;
 * GsonJsonConverter.toJson registers the shared INSTANCE for Date.
 */
package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer<T> implements JsonSerializer {
    public static final DateSerializer INSTANCE = new DateSerializer<>();

    @Override
    public JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        // The value is cast to Date, so a non-Date argument throws ClassCastException and null
        // fails the next check.
        Date date = (Date) value;
        Intrinsics.checkNotNullExpressionValue(date, "src");
        return new JsonPrimitive(Long.valueOf(date.getTime()));
    }
}
