/*
 * Holds the TreeApi given at construction, rejecting null, for callers to read directly.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.net.service.TreeApi;

public final class TreeRepository {
    public final TreeApi api;

    public TreeRepository(TreeApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
