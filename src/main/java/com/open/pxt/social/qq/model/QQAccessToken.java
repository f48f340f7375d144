/*
 * Holds the QQ login token fields that AccessToken lacks, and overrides loginTarget to return the
 * constant 33 regardless of what those fields hold.
 */
package com.open.pxt.social.qq.model;

import com.open.pxt.social.core.model.token.AccessToken;

/**
 * QQ 登录令牌
 */
public final class QQAccessToken extends AccessToken {

    private String pf;
    private String pfkey;
    private String pay_token;
    private int ret;
    private String msg;
    private String login_cost;
    private String query_authority_cost;
    private String authority_cost;

    @Override
    public int loginTarget() {
        return 33;
    }
}
