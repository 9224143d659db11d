/*
 * Loads the reading page from `bookInfo.readUrl` in a WebView and gives the page a JavaScript
 * bridge named `nativeFn` that can open a pay screen. `onWebViewReady` stores the view, runs
 * `initWebView` (bridge, user agent, chrome client, then load), and then asks for audio
 * permission. A granted result runs `initWebView` again, and a refusal shows a dialog whose
 * buttons both do the same. For payment, `openPay` uses the cached course detail or asks the view
 * model to load it, and the `courseLiveData` observer then calls `startPay`. A successful result
 * reloads the page, and the loading overlay hides two seconds after the first full load.
 */
package com.velrevex.mod_clickread.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog.TipDialog
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import base.lib.core.ext.setVisible
import app.route.Router
import app.util.Logger
import app.util.PermissionHelper
import app.util.ToastUtils
import app.widget.LevelAnimator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.third.AliBookSimple
import com.velrevex.common.ui.base.BaseWebActivity
import com.velrevex.mod_clickread.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClickReadActivity : BaseWebActivity(R.layout.clickread_activity) {
    @JvmField
    @Autowired(name = "book_info")
    var bookInfo: AliBookSimple? = null

    @JvmField
    @Autowired(name = "referer")
    var referer: String? = null

    var webView: WebView? = null
    /**
     * Both buttons dismiss the dialog and re-run `initWebView`, so the page still loads after
     * audio permission is refused, whichever button is pressed.
     */
    private val permissionDialog: TipDialog by lazy {
        val msg = getStringRes(R.string.clickread_permissions_tips)
        TipDialog(
            this, getStringRes(R.string.common_tip), msg,
            getStringRes(R.string.common_i_know), getStringRes(R.string.common_cancel),
            true, true, false
        ).apply {
            setOnItemClickListener(object : TipDialog.ButtonListener {
                override fun onEnsure(tipDialog: TipDialog?) {
                    tipDialog?.dismiss()
                    initWebView()
                }

                override fun onCancel(tipDialog: TipDialog?) {
                    tipDialog?.dismiss()
                    initWebView()
                }
            })
        }
    }

    /**
     * True until progress first reaches 100. After that, `onProgressChanged` keeps the loading
     * overlay hidden, even during later reloads.
     */
    private var isLoading = true
    override fun getCacheMode(): Int {
        return 1
    }

    inner class ClickReadJsBridge {
        @JavascriptInterface
        fun openPay() {
            Logger.logDebug("JSInterface", "调用支付")
            runOnUiThread {
                // A null, empty or `"0"` course id counts as missing, so no pay screen or detail
                // request follows.
                if (bookInfo?.courseId.isNullOrEmpty() || "0" == bookInfo?.courseId) {
                    showErrorToast(getStringRes(R.string.clickread_pay_exception_empty_course_id))
                    return@runOnUiThread
                }
                // If a detail is already cached, pay starts at once. Otherwise the load result
                // reaches `startPay` through the observer set up in `initViews`.
                val course = viewModel.courseLiveData.value
                if (course != null) {
                    startPay(course)
                } else {
                    bookInfo?.courseId?.let {
                        viewModel.loadCourseDetail(it)
                    }
                }
            }
        }

        @JavascriptInterface
        fun startRecorder() {
            Logger.logDebug("JSInterface", "开启录音")
        }

        @JavascriptInterface
        fun stopRecorder() {
        }
    }

    override fun getUrl(): String? = referer;

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Reading `viewModel` here runs its lazy initializer, which also attaches the `uiState`
        // observer. Every non-null detail posted to `courseLiveData` opens the pay screen.
        viewModel.courseLiveData.observe(this, Observer { courseDetail ->
            if (courseDetail != null) {
                startPay(courseDetail)
            }
        })
    }

    /**
     * Opens the pay screen for a result with request code 1009, which `onActivityResult` matches.
     */
    private fun startPay(course: CourseDetail) {
        val router = Router.create()
        router.withActivity(this, 1009)
        router.openClickReadPay(bookInfo, CoursePay.newInstance(course))
    }

    override fun onLoadError() {
        Logger.logDebug("BaseWebActivity", "handleReceivedError")
    }

    /**
     * Can run more than once: from `onWebViewReady` and again after the permission result. Each
     * run adds the bridge again, sets the client and reloads the URL.
     */
    private fun initWebView() {
        webView?.let {
            it.addJavascriptInterface(ClickReadJsBridge(), "nativeFn")
            it.settings?.userAgentString = "android/app/getlearn"
            it.webChromeClient = ClickReadChromeClient()
        }
        loadingAnimation.advance()
        loadReadUrl();
    }

    /**
     * Does nothing when `bookInfo` or its `readUrl` is null.
     */
    private fun loadReadUrl() {
        bookInfo?.readUrl?.let {
            Logger.logDebug("ClickReadActivity", "readUrl=$it")
            webView?.loadUrl(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1009 with `RESULT_OK` reloads the reading page; a cancelled or failed
        // payment leaves the page as it is.
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            Logger.logDebug(logTag, "pay success reload")
            loadReadUrl()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingAnimation.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, changes nothing. Only the
        // first entry is checked.
        if (grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initWebView()
            } else {
                permissionDialog.show()
            }
        }
    }

    override fun createWebView(): WebView {
        return findViewById(R.id.web_view)
    }

    /**
     * The field must be set before `initWebView` reads it. The permission request comes after that
     * first load, and its result triggers another load.
     */
    override fun onWebViewReady(webView: WebView?) {
        this.webView = webView
        initWebView()
        PermissionHelper.requestAudioPermission(this)
    }

    override fun getBackMargin(): Int {
        return getDimenPixelSize(R.dimen.qb_px_5)
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }
    override fun createProgressBar(): Nothing? {
        return null
    }

    /**
     * Created on first use, which is the `advance` call in `initWebView`. It looks up
     * `iv_loading`, so the layout must already be set.
     */
    private val loadingAnimation: LevelAnimator by lazy {
        val loadingImageView = findViewById<ImageView>(R.id.iv_loading)
        LevelAnimator(loadingImageView, 0, 1, 26, 80)
    }

    /**
     * Built with `NewInstanceFactory`, so `application` is assigned after creation. The `uiState`
     * observer is attached once, when this lazy value is first read. State codes: 1 shows and 2
     * dismisses the loading dialog, 3 shows a toast, 4 a failure dialog and 5 a login prompt.
     */
    private val viewModel: ClickReadViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val application = this.application
        val model = ViewModelProvider(this, factory).get(ClickReadViewModel::class.java)
        model.application = application
        // Forward the view model's UI state to this activity
        model.uiState.observe(this, Observer { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    override fun getPageName(): String {
        return "/mod_clickread/clickread"
    }

    inner class ClickReadChromeClient : WebChromeClient() {
        /**
         * Grants only audio capture, whatever the page asked for. The call is limited to API 21
         * and up, where `PermissionRequest` is available.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            runOnUiThread {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                }
            }
        }

        /**
         * On the first 100: `isLoading` turns false at once, so later loads don't schedule this
         * again. The overlay hides after a 2000 ms delay in `lifecycleScope`, which is cancelled
         * if the activity is destroyed first. Any other progress sets the overlay to match
         * `isLoading`.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            //第一个加载完成之后关闭首屏加载动画和蒙层
            if (newProgress == 100 && isLoading) {
                this@ClickReadActivity.lifecycleScope.launch {
                    delay(2000)
                    val groupLoading = findViewById<Group>(R.id.group_loading)
                    groupLoading.setVisible(false)
                    loadingAnimation.stop()
                }

                isLoading = false
            } else {
                val groupLoading = findViewById<Group>(R.id.group_loading)
                groupLoading.setVisible(isLoading)
            }
        }

    }
}
