/*
 * Web page screen opened through ARouter with url, referer and title extras, which loads the url
 * into a WebView and lets the page pick images from the gallery. onShowFileChooser stores the
 * page's callback and launches the picker with request code 3100. onActivityResult turns the
 * returned intent into a Uri array, delivers it to that callback once and then clears it. A
 * missing url shows an error toast and finishes the activity a second later.
 */
package com.velrevex.common.ui

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ads.getStringRes
import app.util.AppUtil
import app.util.Logger
import app.util.PermissionHelper
import app.util.PermissionUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.R
import com.velrevex.common.ui.base.BaseWebActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebMultifunctionActivity : BaseWebActivity(R.layout.common_activity_web_multifunction) {
    /**
     * These fields are filled from intent extras by ARouter injection, so they must stay
     * non-private JVM fields.
     */
    @Autowired(name = "url")
    @JvmField
    var url: String? = null
    @Autowired(name = "referer")
    @JvmField
    var referer: String? = null
    @Autowired(name = "title")
    @JvmField
    var title: String? = null
    private var fileUri: Uri? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Only request 3100 is handled, and nothing is delivered unless a callback is stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 3100) {
            var results: Array<Uri>? = null
            if (filePathCallback == null) {
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                // An OK result with no intent falls back to fileUri, if one was set.
                if (intent == null) {
                    if (fileUri != null) {
                        results = arrayOf(fileUri!!)
                    }
                } else {
                    var dataString: String? = null
                    if (intent != null) {
                        dataString = intent.dataString
                    }
                    val clipData: ClipData? = intent.clipData
                    // Multiple picks arrive as ClipData; the array is pre-sized to itemCount and
                    // each slot is overwritten with that item's uri, so three images give three
                    // entries.
                    if (clipData != null) {
                        results = Array(clipData.itemCount) { Uri.parse("") }
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            val uri = item.uri
                            results[i] = uri
                        }
                    }
                    // When the intent also carries dataString, it replaces the ClipData results
                    // with a single-element array.
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    }
                }
            } else {
                results = null
            }
            // The callback also receives null on cancel so the page's file input is released;
            // clearing the field stops a second delivery.
            filePathCallback!!.onReceiveValue(results)
            filePathCallback = null
        }
    }

    override fun createWebView(): WebView? = findViewById(R.id.web_view)

    override fun onWebViewReady(webView: WebView?) {
        if (webView != null) {
            webView.webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    val lacks = PermissionUtil.lacksStoragePermission(this@WebMultifunctionActivity)
                    if (!lacks) {
                        this@WebMultifunctionActivity.filePathCallback = filePathCallback
                        AppUtil.pickImageFromGallery(
                            this@WebMultifunctionActivity,
                            3100
                        )
                    } else {
                        PermissionHelper.requestStoragePermission(this@WebMultifunctionActivity)
                        return false
                    }
                    return true
                }
            }
            // Loads the url when one was passed; otherwise it shows an error and finishes.
            url?.let {
                Logger.logDebug("web loadUrl", "load url=$it")
                webView.loadUrl(it)
            } ?: showEmptyUrlAndFinish()
        }
        findViewById<TextView>(R.id.tv_title).text = title

        with(findViewById<ImageView>(R.id.iv_back)) {
            setOnClickListener {
                // The back icon steps through WebView history first and leaves the screen only
                // when there is no history to return to.
                if (webView?.canGoBack() == true) {
                    webView.goBack()
                } else {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Finishing waits one second in lifecycleScope so the toast can be read; the coroutine is
     * cancelled if the activity is destroyed first.
     */
    private fun showEmptyUrlAndFinish() {
        showErrorToast(getStringRes(R.string.common_empty_url))
        lifecycleScope.launch {
            delay(1000)
            finish()
        }
    }

    /**
     * Returns referer, not url.
     */
    override fun getUrl(): String? {
        return referer
    }

    override fun getCacheMode(): Int {
        // Pages are always fetched from the network and never served from the WebView cache.
        return WebSettings.LOAD_NO_CACHE
    }

    override fun shouldAddBackButton(): Boolean {
        return false
    }

    override fun shouldCheckSecurity(): Boolean {
        return false
    }

    /**
     * Returning null means no progress bar is created.
     */
    override fun createProgressBar(): Nothing? = null
}
