/*
 * Wires the collection-account list: CollectionLayoutProvider gives the row layout,
 * CollectionBinder fills CollectionEntity rows, and CollectionClickHandler handles taps.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import com.open.pxt.datasource.entity.CollectionEntity;

import kotlin.jvm.internal.Reflection;

/**
 * Collection-account list; tapping any row opens the binding page.
 */
public final class CollectionAdapter extends MixedAdapter<CollectionEntity> {
    public CollectionAdapter() {
        setItemView(CollectionLayoutProvider.INSTANCE);

        addItemBinder(Reflection.getOrCreateKotlinClass(CollectionEntity.class), CollectionBinder.INSTANCE);

        // Registered once here, so one handler instance serves every row.
        setItemClickListener(CollectionClickHandler.INSTANCE);
    }
}
