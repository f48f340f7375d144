// Stand-in for the Pangle ad SDK's manager: hands out loaders of placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager
{
    public final TTAdConfig config;

    TTAdManager(TTAdConfig config)
    {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context)
    {
        return new TTAdNative(context);
    }
}
