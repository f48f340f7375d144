// Stand-in for the social SDK's sign-in platform: signs in locally, with no QQ or WeChat app.
package com.open.pxt.social.core.auth;

import java.util.UUID;

import com.open.pxt.social.core.model.LoginResult;
import com.open.pxt.social.core.model.token.AccessToken;

public class AuthPlatform
{
    public static final int QQ = 33;

    public final int target;

    public AuthPlatform(int target)
    {
        this.target = target;
    }

    /** QQ hands back an access token, the others (WeChat) an auth code, each made here. */
    public LoginResult login()
    {
        final String value = UUID.randomUUID().toString().replace("-", "");
        if (target != QQ) return new LoginResult(target, null, value);
        AccessToken token = new AccessToken()
        {
            @Override
            public int loginTarget()
            {
                return QQ;
            }
        };
        token.access_token = value;
        return new LoginResult(target, token, null);
    }

    public static class Creator
    {
        public AuthPlatform create(int target)
        {
            return new AuthPlatform(target);
        }
    }
}
