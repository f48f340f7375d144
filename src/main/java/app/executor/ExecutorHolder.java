package app.executor;

import kotlin.Lazy;
import app.runtime.android.util.CoroutineUtils;

public final class ExecutorHolder {
    /**
     * Always null; the holder exposes only the static executor field.
     */
    public static final ExecutorHolder INSTANCE = null;
    // Shared thread pool, created on first access.
    public static final Lazy executor = CoroutineUtils.lazy(ThreadPoolFactory.INSTANCE);
}
