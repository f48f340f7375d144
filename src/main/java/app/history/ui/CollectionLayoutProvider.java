/*
 * Picks the row layout for the collection-account list: every row gets R.layout.item_collection,
 * whatever its position or data.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.R;
import com.open.pxt.datasource.entity.CollectionEntity;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionLayoutProvider extends Lambda<Integer> implements Function3<MixedAdapter<CollectionEntity>,
        Integer,
        CollectionEntity,
        Integer> {
    /**
     * Single stateless instance that CollectionAdapter passes to setItemView.
     */
    public static final CollectionLayoutProvider INSTANCE = new CollectionLayoutProvider();

    public CollectionLayoutProvider() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<CollectionEntity> receiver,
            Integer position,
            CollectionEntity rowData) {
        // The arguments are only null-checked and the position is ignored, so one layout serves
        // every row.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(rowData, "<anonymous parameter 1>");
        return R.layout.item_collection;
    }

}
