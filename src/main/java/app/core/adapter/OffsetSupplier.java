/*
 * Zero-argument supplier of MixedAdapter row boundaries, read fresh from the adapter on every
 * call. Type 0 gives the header count, which is the first item position; type 1 gives headers plus
 * items, which is the first footer position. Example: 2 headers and 5 items give 2 and 7.
 */
package app.core.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OffsetSupplier extends Lambda<Integer> implements Function0<Integer> {
    private final int type;
    private final Object adapter;

    public OffsetSupplier(int type, Object adapter) {
        super(0);
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final Integer invoke() {
        switch (type) {
            case 0:
                return ((MixedAdapter) adapter).headerTypes.size();
            case 1:
                int size = ((MixedAdapter) adapter).differ.getCurrentList().size();
                int headerSize = ((MixedAdapter) adapter).headerTypes.size();
                return size + headerSize;
        }
        throw null;
    }
}
