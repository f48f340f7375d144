// Stand-in for the social SDK's token base class; loginTarget() tells the platform apart.
package com.open.pxt.social.core.model.token;

public abstract class AccessToken
{
    public String access_token;
    public String openid;

    public abstract int loginTarget();

    public String getAccess_token()
    {
        return access_token;
    }
}
