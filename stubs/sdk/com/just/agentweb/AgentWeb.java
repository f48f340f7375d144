// Stand-in for AgentWeb (com.just.agentweb, not served): puts a framework WebView, with a thin
// progress bar on top, into the given parent, and passes lifecycle and back-key calls to it.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb
{
    private final WebView webView;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(Builder builder)
    {
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        if (builder.webViewClient != null) webView.setWebViewClient(builder.webViewClient);
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator)
        {
            final ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            webView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int progress)
                {
                    bar.setProgress(progress);
                    bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
        }
        builder.parent.addView(frame, builder.layoutParams);
        lifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity)
    {
        return new Builder(activity);
    }

    /**
     * Here ready() does nothing, because the constructor has already built the WebView and
     * attached it to the parent. In AgentWeb, createAgentWeb returns a PreAgentWeb, and its
     * ready() does the remaining setup.
     */
    public AgentWeb ready()
    {
        return this;
    }

    public AgentWeb go(String url)
    {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public WebView getWebView()
    {
        return webView;
    }

    public WebLifeCycle getWebLifeCycle()
    {
        return lifeCycle;
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event)
    {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public static final class Builder
    {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient webViewClient;

        private Builder(Activity activity)
        {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams)
        {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator()
        {
            indicator = true;
            return this;
        }

        public Builder setWebViewClient(WebViewClient webViewClient)
        {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentWeb createAgentWeb()
        {
            return new AgentWeb(this);
        }
    }

    public static final class WebLifeCycle
    {
        private final WebView webView;

        WebLifeCycle(WebView webView)
        {
            this.webView = webView;
        }

        /**
         * These calls reach only the WebView itself. AgentWeb's own lifecycle also resumes or
         * pauses the WebView timers, and on destroy it clears the WebView before destroying it.
         */
        public void onResume() { webView.onResume(); }
        public void onPause() { webView.onPause(); }
        public void onDestroy() { webView.destroy(); }
    }
}
