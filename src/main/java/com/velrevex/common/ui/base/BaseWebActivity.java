/*
 * Base activity that hosts a WebView supplied by a subclass, configures it, and sends page
 * navigation and lifecycle events through it. initViews asks the subclass for the WebView, an
 * optional ProgressBar and the starting URL. setupWebView then applies settings and installs a
 * WebViewClient whose link handling goes through handleUrl, plus a WebChromeClient that drives the
 * progress bar, before handing the view to onWebViewReady. lastUrl is shared state: it starts as
 * getUrl() and loadUrlWithReferer moves it forward, so each followed web link carries the previous
 * page as its Referer.
 */
package com.velrevex.common.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Set in initViews from createWebView. onPause, onResume and onDestroy check it for null
     * before using it.
     */
    public WebView webView;

    /**
     * May be null. The WebChromeClient that updates it is installed only when it is non-null.
     */
    public ProgressBar progressBar;

    /**
     * URL sent as the Referer on the next followed http(s) link. When it is null or empty, links
     * load without a Referer.
     */
    public String lastUrl;

    public BaseWebActivity(int layoutId) {
        super(layoutId);
    }

    public abstract WebView createWebView();

    public abstract ProgressBar createProgressBar();

    public abstract String getUrl();

    /**
     * Passed straight to WebSettings.setCacheMode, so it should be one of the WebSettings LOAD_*
     * constants.
     */
    public abstract int getCacheMode();

    /**
     * Called at the end of setupWebView, after both clients are installed, so the view is fully
     * configured when it arrives.
     */
    public abstract void onWebViewReady(WebView webView);

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        webView = createWebView();
        progressBar = createProgressBar();
        lastUrl = getUrl();
        setupWebView(webView);
    }

    /**
     * Returning true tells WebView the URL was handled here, so it does not load it itself. http
     * and https URLs are loaded again in the same view. Any other scheme, such as tel:, goes to
     * the system as a browsable ACTION_VIEW intent. If starting that intent throws, false is
     * returned and WebView uses its default handling.
     */
    public boolean handleUrl(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // With no previous URL there is no Referer to send, so a plain load is used.
            if (TextUtils.isEmpty(lastUrl)) {
                view.loadUrl(url);
            } else {
                loadUrlWithReferer(view, url);
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Component and selector are cleared so resolution depends only on the action, the
                // data and the BROWSABLE category.
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);

        // LOLLIPOP is API 21, so this applies the mixed-content mode only from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setDefaultTextEncodingName("utf-8");  //设置字符编码
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes pages honour their viewport meta tag and
        // open zoomed out to the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(getCacheMode());
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件

        // 是否允许通过js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);

        // Remote debugging of page contents is enabled only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reports the page title once loading finishes. onTitleReceived does nothing
                // unless a subclass overrides it.
                onTitleReceived(view.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.logDebug("BaseWebActivity", "onReceivedError:error=" + error);
                onLoadError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.logDebug("shouldOverrideUrlLoading", "url=" + url);
                return handleUrl(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logDebug("BaseWebActivity", "onReceivedError:errorCode=" + errorCode);
                onLoadError();
            }
        });

        if (progressBar != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden. Any lower value shows it again, so a new
                    // navigation brings it back.
                    if (newProgress == 100) {
                        ProgressBar progressBar = getProgressBar(BaseWebActivity.this);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        getProgressBar(BaseWebActivity.this).setVisibility(View.VISIBLE);
                        getProgressBar(BaseWebActivity.this).setProgress(newProgress);
                    }
                }
            });
        }

        // Passes the field rather than the parameter; when called from initViews they are the same
        // object.
        onWebViewReady(this.webView);
    }

    public void onTitleReceived(String title) {}

    public void onLoadError() {}

    /**
     * Sends the current lastUrl as Referer and then advances it. For example, starting at A,
     * following B sends Referer A, and following C then sends Referer B.
     */
    public void loadUrlWithReferer(WebView view, String url) {
        Map<String, String> extraHeaders = new HashMap<>(1);
        extraHeaders.put("Referer", lastUrl);
        view.loadUrl(url, extraHeaders);
        lastUrl = url;
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached, stopped and cleared before destroy(). destroy() must come last
            // because the WebView is unusable afterwards.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.logDebug("BaseWeb", "WebView.canGoBack=" + webView.canGoBack());
        // The back key walks back through web history while there is any; otherwise the key falls
        // through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses and resumes the WebView's processing together with the activity.
            webView.onPause();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    /**
     * Static accessor the chrome client uses to reach the activity's current progressBar.
     */
    public static ProgressBar getProgressBar(BaseWebActivity activity) {
        return activity.progressBar;
    }
}
