package app.history.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.CollectionEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Route argument builder that attaches a collection entry to a navigation postcard under the key
 * "collection", the key the binding page reads.
 */
public final class CollectionRouteFunction extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final CollectionEntity collection;

    public CollectionRouteFunction(CollectionEntity collectionEntity) {
        super(1);
        this.collection = collectionEntity;
    }

    @Override
    public final Postcard invoke(Postcard it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The key string must match what the destination reads.
        Postcard withData = it.withObject("collection", this.collection);
        Intrinsics.checkExpressionValueIsNotNull(withData, "it.withObject(\"messageEntity\", data)");
        return withData;
    }
}
