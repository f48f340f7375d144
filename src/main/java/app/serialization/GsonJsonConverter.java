package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import app.client.core.library.download.support.JsonConverter;

import app.core.base.util.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import d.g.b.a.m$d;
import d.i.c.e0.z.p;

import java.util.Date;
import java.util.List;

/**
 * JsonConverter backed by Gson. Reading uses a plain new Gson, so the Date handling set up in
 * toJson does not apply to fromJson.
 */
public final class GsonJsonConverter implements JsonConverter {

    @Override
    public <T> T fromJson(String str, Class<T> cls) {
        T result;
        Intrinsics.checkNotNullParameter(str, "jsonString");
        Intrinsics.checkNotNullParameter(cls, "cls");
        // Any exception while parsing is printed and turned into null, so callers must handle a
        // null result for malformed input.
        try {
            result = new Gson().fromJson(str, cls);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    // Builds a Gson that writes dates as epoch millis, with pretty printing
    @Override
    public String toJson(Object obj) {
        // A new builder is made on every call, so nothing is cached between calls.
        GsonBuilder builder = new GsonBuilder();
        DateSerializer dateSerializer = DateSerializer.INSTANCE;
        m$d.v(true);
        if ((Object) dateSerializer instanceof InstanceCreator) {
            builder.d_4.put(Date.class, (InstanceCreator) (Object) dateSerializer);
        }
        TypeToken dateType = new TypeToken<>(Date.class);
        List<TypeAdapterFactory> factories = builder.e;
        boolean matchRawType = dateType.b == dateType.a_4;
        // Registers DateSerializer for Date, so each Date inside obj is written through it.
        factories.add(new TreeTypeAdapter.SingleTypeFactory(dateSerializer, dateType, matchRawType, null));
        if ((Object) dateSerializer instanceof TypeAdapter) {
            List<TypeAdapterFactory> adapterFactories = builder.e;
            TypeToken dateTypeToken = new TypeToken<>(Date.class);
            TypeAdapter typeAdapter = (TypeAdapter) (Object) dateSerializer;
            TypeAdapter<Class> classAdapter = TypeAdapters.a_4;
            adapterFactories.add(new p(dateTypeToken, typeAdapter));
        }
        builder.h = 1;
        return builder.create().toJson(obj);
    }
}
