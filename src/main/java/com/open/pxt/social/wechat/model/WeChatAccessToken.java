/*
 * Carries a WeChat login token's error code, message, refresh token and scope alongside
 * AccessToken, exposes them through read-only getters, and fixes loginTarget at 34.
 */
package com.open.pxt.social.wechat.model;

import com.open.pxt.social.core.model.token.AccessToken;

/**
 * 微信登录令牌
 */
public final class WeChatAccessToken extends AccessToken {

    private int errcode;
    private String errmsg;

    private String refresh_token;
    private String scope;

    @Override
    public int loginTarget() {
        return 34;
    }

    public final int getErrcode() {
        return this.errcode;
    }

    public final String getErrmsg() {
        return this.errmsg;
    }

    public final String getRefresh_token() {
        return this.refresh_token;
    }

    public final String getScope() {
        return this.scope;
    }

    /**
     * Only errcode 0 counts as success, and an int field defaults to 0, so a token whose errcode
     * was never set also reports no error.
     */
    public final boolean isNoError() {
        return this.errcode == 0;
    }
}
