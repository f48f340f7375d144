/*
 * Receives WeChat SDK callbacks through IWXAPIEventHandler and ignores incoming requests; each
 * response is forwarded to the ResponseCallback held by the base activity, after which the action
 * is finished.
 */
package com.open.pxt.social.wechat.uikit;

import com.open.pxt.social.core.uikit.BaseActionActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.open.pxt.social.core.callback.ResponseCallback;

/**
 * 微信业务activity，只进行微信api解析处理
 */
public final class WxActionActivity extends BaseActionActivity implements IWXAPIEventHandler {


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        ResponseCallback handler = getResponseCallback();
        if (handler != null) {
            handler.onResponse(resp);
        }
        // Runs even when no callback is set, so the activity finishes after every response.
        finishAction();
    }
}
