/*
 * Returning false from shouldOverrideUrlLoading makes the WebView load each navigated URL itself
 * instead of handing it elsewhere.
 */
package com.open.pxt.page.common;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

public final class PassThroughWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
