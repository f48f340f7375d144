package app.executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ExecutorHolder {
    /**
     * Always null; the holder exposes only the static executor field.
     */
    public static final ExecutorHolder INSTANCE = null;
    // Shared thread pool, created on first access.
    public static final Lazy executor = LazyKt.lazy(ThreadPoolFactory.INSTANCE);
}
