package app.main.core.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.history.ui.PermissionTipAdapter;

/**
 * Shared no-argument factory for PermissionTipDialog's lazy adapter; each call builds a new adapter.
 */
public final class PermissionAdapterProvider extends Lambda<PermissionTipAdapter> implements Function0<PermissionTipAdapter> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final PermissionAdapterProvider INSTANCE = new PermissionAdapterProvider();

    public PermissionAdapterProvider() {
        // 0 is the Function0 arity passed to Lambda.
        super(0);
    }

    @Override
    public PermissionTipAdapter invoke() {
        return new PermissionTipAdapter();
    }
}
