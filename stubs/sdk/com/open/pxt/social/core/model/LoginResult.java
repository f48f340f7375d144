// Stand-in for the social SDK's sign-in result: a QQ access token or a WeChat auth code.
package com.open.pxt.social.core.model;

import com.open.pxt.social.core.model.token.AccessToken;

public class LoginResult
{
    public final int target;
    private final AccessToken accessToken;
    private final String wxAuthCode;

    public LoginResult(int target, AccessToken accessToken, String wxAuthCode)
    {
        this.target = target;
        this.accessToken = accessToken;
        this.wxAuthCode = wxAuthCode;
    }

    public AccessToken getAccessToken()
    {
        return accessToken;
    }

    public String getWxAuthCode()
    {
        return wxAuthCode;
    }
}
