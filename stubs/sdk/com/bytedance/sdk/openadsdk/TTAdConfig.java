// Stand-in for the Pangle ad SDK's init settings: kept, not sent anywhere.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig
{
    public String appId;
    public String appName;
    public boolean allowShowNotify;
    public boolean useTextureView;
    public boolean debug;

    public static final class Builder
    {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder allowShowNotify(boolean allow) { config.allowShowNotify = allow; return this; }
        public Builder useTextureView(boolean use) { config.useTextureView = use; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        public TTAdConfig build() { return config; }
    }
}
