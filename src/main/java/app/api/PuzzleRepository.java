/*
 * Holds the PuzzleApi given at construction, rejecting null, for callers to read directly.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.net.service.PuzzleApi;

public final class PuzzleRepository {
    public final PuzzleApi api;

    public PuzzleRepository(PuzzleApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
