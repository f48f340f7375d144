/*
 * Handles a tap on a collection-account row by navigating to the binding route with the tapped
 * CollectionEntity; the view holder and position are not used.
 */
package app.history.ui;

import app.core.adapter.MixedAdapter;
import app.ext.AppExtKt;
import com.open.pxt.datasource.entity.CollectionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionClickHandler extends Lambda<Unit> implements Function3<MixedAdapter<CollectionEntity>.ItemViewHolder,
        Integer,
        CollectionEntity,
        Unit> {
    /**
     * Single stateless instance that CollectionAdapter sets as its item click listener.
     */
    public static final CollectionClickHandler INSTANCE = new CollectionClickHandler();

    public CollectionClickHandler() {
        super(3);
    }

    @Override
    public Unit invoke(MixedAdapter<CollectionEntity>.ItemViewHolder viewHolder,
            Integer position,
            CollectionEntity data) {
        // Only the holder and data are null-checked, and a null data stops the tap before any
        // navigation.
        Intrinsics.checkParameterIsNotNull(viewHolder, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Navigates to the binding page, passing the tapped entity through CollectionRouteFunction.
        AppExtKt.navigate("/app/bindCollectionInfo", new CollectionRouteFunction(data));
        return Unit.INSTANCE;
    }

}
