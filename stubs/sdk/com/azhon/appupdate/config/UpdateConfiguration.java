// Stand-in for the AppUpdate library 3.x (com.azhon.appupdate, not served): update settings.
package com.azhon.appupdate.config;

public class UpdateConfiguration
{
    public boolean forcedUpgrade;

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade)
    {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
