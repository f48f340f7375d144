/*
 * Holds the HelpNoticeApi passed to its constructor, which rejects null, in a public final field.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.net.service.HelpNoticeApi;

public final class SettingRepository {
    public final HelpNoticeApi api;

    public SettingRepository(HelpNoticeApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }
}
