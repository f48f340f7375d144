/*
 * Default change-payload function for MixedAdapter: it rejects null arguments, then returns null
 * for every pair, so changed items are reported without any payload object.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NullResultFunction extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final NullResultFunction instance = new NullResultFunction();

    public NullResultFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(newItem, "<anonymous parameter 1>");
        return null;
    }
}
