/*
 * Exposes Gson-based JSON conversion to ARouter as its serialization service at
 * /service/serializationService, delegating every conversion to the shared Gson helpers in GsonKt;
 * init needs no setup and does nothing.
 */
package app.serialization;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import app.core.base.util.GsonKt;

import java.lang.reflect.Type;

@Route(path = "/service/serializationService")
public final class JsonSerializationService implements SerializationService {
    @Override
    public void init(Context context) {
    }

    @Override
    public String object2Json(Object value) {
        return GsonKt.toJson(value);
    }

    @Override
    public <T> T parseObject(String json, Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Only type is null-checked here; json goes straight to the shared Gson instance's
        // fromJson.
        return GsonKt.gson.fromJson(json, type);
    }

    @Override
    public <T> T json2Object(String json, Class<T> cls) {
        Intrinsics.checkNotNullParameter(json, "input");
        Intrinsics.checkNotNullParameter(cls, "clazz");
        return GsonKt.fromJson(json, cls);
    }
}
