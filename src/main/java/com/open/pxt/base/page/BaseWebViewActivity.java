/*
 * Hosts an AgentWeb in a toolbar page that uses the base webview layout. It forwards resume,
 * pause, destroy and key events to that AgentWeb.
 */
package com.open.pxt.base.page;

import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

import com.just.agentweb.AgentWeb;

import com.open.pxt.R;

public class BaseWebViewActivity extends BaseToolbarActivity {
    /**
     * Must be assigned before onResume runs. Otherwise getAgentWeb throws on the first lifecycle
     * call.
     */
    public AgentWeb mAgentWeb;

    public BaseWebViewActivity() {
        super(R.layout.activity_base_webview);
    }

    public AgentWeb getAgentWeb() {

        AgentWeb webview = mAgentWeb;
        if (webview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
            throw null;
        }

        return webview;
    }

    @Override
    public void onResume() {

        getAgentWeb().getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        getAgentWeb().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        getAgentWeb().getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first. The activity's default handling runs only when AgentWeb
        // returns false.
        return getAgentWeb().handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
