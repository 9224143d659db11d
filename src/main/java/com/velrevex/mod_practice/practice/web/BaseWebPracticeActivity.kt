/*
 * Hosts an H5 practice page in the layout's WebView for subclasses that supply urlPath and
 * practiceParams. When the WebView is ready, it is made transparent, given a JavaScript bridge
 * named "android" and loaded from the operate host joined with urlPath. The page pulls its
 * parameters through the bridge and calls back for feedback, exit, an empty question set or
 * re-login. Re-login registers a forever observer on user info, and a change seen while a user
 * exists flags a token refresh. onResume then pushes that refresh to the page through
 * getLoginInfo, and onDestroy removes the observer.
 */
package com.velrevex.mod_practice.practice.web

import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.BaseWebActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.widget.TipsDialog
import app.channel.ChannelConfig
import app.channel.AppConfig as WalleUtils
import app.ads.getStringRes
import base.lib.core.ext.setVisible
import app.route.Router
import app.util.JsonUtil
import app.util.Logger
import app.util.NetworkUtil

abstract class BaseWebPracticeActivity : BaseWebActivity(R.layout.practice_activity_web_practice) {

    /**
     * Appended to the operate host to form the page address.
     */
    abstract fun getUrlPath(): String
    /**
     * Serialised to JSON for getAndroidParams; when it is null, the page receives null.
     */
    abstract fun getPracticeParams(): PracticeParams?

    private val TAG = "BaseWebPracticeActivity"

    override fun getUrl(): String? = null

    /**
     * Set by userInfoObserver after re-login and cleared only once the page's getLoginInfo script
     * has returned.
     */
    private var needsTokenRefresh: Boolean = false

    /**
     * True until the page first reports 100% progress; after that the loading image stays hidden.
     */
    private var showLoading:Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // With no network, the activity closes right away.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showErrorToast(getStringRes(R.string.common_network_error))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(resources.getDrawable(R.mipmap.bg))
    }

    /**
     * Registered with observeForever in reLogin, so it is not tied to the lifecycle and has to be
     * removed in onDestroy.
     */
    private val userInfoObserver by lazy { Observer<UserInfo?> {
        if (ChannelConfig.hasUser()) {
            Logger.logError(TAG, "userInfo update")
            needsTokenRefresh = true
        }
    } }

    override fun onDestroy() {
        super.onDestroy()
        AppViewModel.instance.userInfoLiveData.removeObserver(userInfoObserver)
    }

    override fun onResume() {
        super.onResume()
        // Every resume checks login, and a logged-out user is sent away with an expiry toast.
        if (!ChannelConfig.hasUser()) {
            showErrorToast(getStringRes(R.string.common_login_expires_tips))
            finish()
        }

        if (needsTokenRefresh) {
            injectLoginInfo()
        }
    }

    private fun injectLoginInfo() {
        val token: String? = AppViewModel.instance.getToken()
        // If the WebView is not found, no script runs and the flag stays set for the next resume.
        findViewById<WebView?>(R.id.web_view)?.evaluateJavascript(
            "javascript:getLoginInfo('${token}')"
        ) {
            Logger.logError(TAG, "H5 token update")
            needsTokenRefresh = false
        }
    }

    /**
     * No progress bar; the iv_loading image is driven by onProgressChanged instead.
     */
    override fun createProgressBar() = null

    override fun getCacheMode(): Int = WebSettings.LOAD_NO_CACHE

    override fun createWebView(): WebView = findViewById(R.id.web_view)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onWebViewReady(webView: WebView?) {
        webView?.run {
            setBackgroundColor(ContextCompat.getColor(this@BaseWebPracticeActivity, android.R.color.transparent))
            setBackgroundResource(android.R.color.transparent)

            addJavascriptInterface( JsBridge(), "android")
            settings?.userAgentString = "android/gltk/practice"
            settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            // Allows mixed secure and insecure content in compatibility mode on versions above
            // Lollipop.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Example: progress 40 keeps the image visible, and 100 hides it and clears
                    // showLoading, so a later load at 40 still leaves it hidden.
                    if(newProgress == 100 && showLoading) {
                        this@BaseWebPracticeActivity.findViewById<ImageView>(R.id.iv_loading).setVisible(false)
                        showLoading = false
                    } else {
                        this@BaseWebPracticeActivity.findViewById<ImageView>(R.id.iv_loading).setVisible(showLoading)
                    }
                }
            }

            var url = WalleUtils.getInstance().operateHost + getUrlPath()

            // Example: host "x/api/" plus "q" becomes "x/q"; the regex replace removes every
            // "api/", not just the first.
            if (url.contains("api/")) {
                url = url.replace(Regex("api/"), "")
            }
            Logger.logError(TAG, "H5 url=$url")
            loadUrl(url)
        }
    }

    /**
     * The WebView calls these methods on a background thread, so any UI work is posted with
     * runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun getAndroidParams(): String? {
            val jsonParams: String? = getPracticeParams()?.let { JsonUtil.toJson(it).also {
                Logger.logError(TAG, "jsonParams=$it")
            } }
            return jsonParams
        }

        @JavascriptInterface
        fun feedback(questionId: String) {
            Logger.logError(TAG, "feedback=$questionId")
            // Routes to the feedback screen for the question id the page passed.
            runOnUiThread { Router.create().openPracticeFeedback(questionId) }
        }

        @JavascriptInterface
        fun reLogin() {
            Logger.logError(TAG, "reLogin")
            runOnUiThread{
                // Starts listening for a new login so the token can be sent to the page once the
                // user returns.
                AppViewModel.instance.userInfoLiveData.observeForever(userInfoObserver)
                showLoginConfirm(getStringRes(R.string.common_login_expires_tips))
            }
        }

        @JavascriptInterface
        fun exit() {
            Logger.logError(TAG, "exit")
            // Leaving goes through the normal back handling.
            runOnUiThread { onBackPressed() }
        }

        @JavascriptInterface
        fun emptyQuestion() {
            Logger.logError(TAG, "emptyQuestion")
            runOnUiThread {
                // Confirming the tip closes the practice screen.
                TipsDialog(context, getStringRes(R.string.practice_empty_question), false
                    , object : TipsDialog.TipsConfirmCallback{
                        override fun onConfirm() {
                            finish()
                        }
                    }).show()
            }
        }
    }

}
