package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.net.service.HelpNoticeApi;

/**
 * Keeps the HelpNoticeApi given at construction in a final field that never changes.
 */
public final class HelpNoticeRepository {
    public final HelpNoticeApi api;

    public HelpNoticeRepository(HelpNoticeApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
