/*
 * Holds the AppConfigApi given at construction, rejecting null, for callers to use.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.net.service.AppConfigApi;

public final class AppRepository {
    public final AppConfigApi api;

    public AppRepository(AppConfigApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
