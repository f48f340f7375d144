/*
 * Shows a web page at the ARouter path /app/common/webView. The url field is filled from the
 * intent's "url" extra by the ARouter syringe. onPrepare builds an AgentWeb view inside llContent
 * with a default progress indicator and loads that url. PassThroughWebViewClient keeps link
 * navigation inside the view, and finishing reports RESULT_OK to the caller.
 */
package com.open.pxt.page.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.just.agentweb.AgentWeb;
import com.open.pxt.base.page.BaseWebViewActivity;

import com.open.pxt.R;

import java.util.HashMap;

@Route(path = "/app/common/webView")
public final class AppWebViewActivity extends BaseWebViewActivity {
    public HashMap _$_findViewCache;

    @Autowired
    public String url;

    @Override
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onPrepare(Bundle bundle) {
        // The light status bar flag exists from API 23. It is ORed into the current flags so other
        // system UI flags are kept.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        mAgentWeb = AgentWeb.with(this).setAgentWebParent((FrameLayout) findCachedView(R.id.llContent), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator().setWebViewClient(new PassThroughWebViewClient()).createAgentWeb().ready().go(this.url);
    }

    @Override
    public void finish() {
        // Every finish, including the default back handling, reports RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }
}
