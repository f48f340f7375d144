/*
 * Default view-type function for MixedAdapter: after rejecting a null adapter or item, it returns
 * 0 for every row whatever its position, so all items share one view type until itemView replaces
 * the function.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZeroResultFunction extends Lambda<Integer> implements Function3<MixedAdapter<?>, Integer, Object, Integer> {
    public static final ZeroResultFunction instance = new ZeroResultFunction();

    public ZeroResultFunction() {
        super(3);
    }

    @Override
    public Integer invoke(MixedAdapter<?> mixedAdapter, Integer position, Object element) {
        Intrinsics.checkNotNullParameter(mixedAdapter, "$receiver");
        Intrinsics.checkNotNullParameter(element, "<anonymous parameter 1>");
        return 0;
    }
}
