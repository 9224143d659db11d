/*
 * Web page screen that hands its own WebView and ProgressBar to BaseWebActivity and loads url once
 * the base class reports the view ready. url and referer come from the intent extras.
 */
package com.velrevex.common.ui;

import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.ui.base.BaseWebActivity;

/**
 * 浏览器
 */
public class WebActivity extends BaseWebActivity {
    public String url;
    public String referer;
    @BindView(R2.id.web_view)
    public WebView webView;
    @BindView(R2.id.progress_bar)
    public ProgressBar progressBar;

    public WebActivity() {
        super(R.layout.common_home_activity_web);
    }

    @Override
    public String getUrl() {
        // Returns referer, not url; url is used only in onWebViewReady.
        return referer;
    }

    @Override
    public ProgressBar createProgressBar() {
        return progressBar;
    }

    @Override
    public WebView createWebView() {
        return webView;
    }

    @Override
    public void onWebViewReady(WebView webView) {
        // Loads the url field as injected from the intent.
        webView.loadUrl(url);
    }

    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public int getCacheMode() {
        return 1;
    }

    @Override
    public String getPageName() {
        return "/mod_base/web";
    }
}
