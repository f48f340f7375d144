/*
 * Two-argument function used as MixedAdapter's default item-identity test (type 0) and content
 * test (type 1). Both cases reject null arguments and then compare with equals. Because identity
 * is plain equality, an item whose fields change is seen by the diff as a removal plus an
 * insertion rather than a change, so no change payload is produced for it.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualityComparator extends Lambda<Boolean> implements Function2<Object, Object, Boolean> {

    public static final EqualityComparator itemsSameDefault = new EqualityComparator(0);

    public static final EqualityComparator contentsSameDefault = new EqualityComparator(1);
    private final int type;
    public EqualityComparator(int type) {
        super(2);
        this.type = type;
    }

    @Override
    public final Boolean invoke(Object oldValue, Object newValue) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(oldValue, "oldItem");
                Intrinsics.checkNotNullParameter(newValue, "newItem");
                return Intrinsics.areEqual(oldValue, newValue);
            case 1:
                Intrinsics.checkNotNullParameter(oldValue, "oldItem");
                Intrinsics.checkNotNullParameter(newValue, "newItem");
                return Intrinsics.areEqual(oldValue, newValue);
        }
        throw null;
    }
}
