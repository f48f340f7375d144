// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: no network, no
// real ads. It loads plain placeholder ads and reports them through the SDK's callbacks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk
{
    private static TTAdManager manager;

    public static TTAdManager init(Context context, TTAdConfig config)
    {
        manager = new TTAdManager(config);
        return manager;
    }

    public static boolean isInitSuccess()
    {
        return manager != null;
    }

    public static TTAdManager getAdManager()
    {
        return manager;
    }
}
