package app.history.ui;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.CollectionEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Route argument builder that attaches a collection entry to a navigation postcard under the key
 * "messageEntity", the same key the message route uses.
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
        // The key string must match what the destination reads; it is shared with message routing,
        // not collection-specific.
        Postcard withData = it.withObject("messageEntity", this.collection);
        Intrinsics.checkExpressionValueIsNotNull(withData, "it.withObject(\"messageEntity\", data)");
        return withData;
    }
}
