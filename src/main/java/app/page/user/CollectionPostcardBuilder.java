/*
 * Kotlin function object that puts its stored collection entity on an ARouter postcard under the
 * key "collection". The collection then travels with whatever route the postcard opens, and the
 * function returns the postcard that withObject hands back.
 */
package app.page.user;

import com.alibaba.android.arouter.facade.Postcard;
import com.open.pxt.datasource.entity.CollectionEntity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionPostcardBuilder extends Lambda<Postcard> implements Function1<Postcard, Postcard> {
    public final CollectionEntity collection;

    public CollectionPostcardBuilder(CollectionEntity collectionEntity) {
        super(1);
        this.collection = collectionEntity;
    }

    @Override
    public Postcard invoke(Postcard postcard) {
        // A null postcard fails here before any data is added.
        Intrinsics.checkNotNullParameter(postcard, "it");
        Postcard withData = postcard.withObject("collection", this.collection);
        Intrinsics.checkNotNullExpressionValue(withData, "it.withData(\"collection\", data)");
        return withData;
    }
}
