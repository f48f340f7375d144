// Stand-in for the social sign-in and share SDK's settings: kept for the app, not sent anywhere.
package com.open.pxt.social.core;

public final class ServiceConfig
{
    public String cacheDir;
    public String platform;
    public String redirectUrl;
    public String scope;
    public boolean enableLog;
    public String fileProvider;
    public String qqAppId;
    public boolean wxEnabled;
    public String wxSecretKey;
    public String wxAppId;

    public boolean getDebugMode()
    {
        return enableLog;
    }
}
