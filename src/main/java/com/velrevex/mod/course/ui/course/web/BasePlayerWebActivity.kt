/*
 * Hosts a course player page in a WebView and ties it to a CourseWebViewModel and to the app's
 * login, payment and navigation routes. The page sends JSON to the JsBridge object named player,
 * which parses it into JsEventData and passes it to handleJsEvent on the UI thread. The app
 * replies by calling the page's appMessage function with escaped JSON. Course detail changes
 * reload the page, while user changes, successful login or payment and some page events call
 * loadCourse again. Subclasses supply the player URL, the course id and the data sent for the
 * created event.
 */
package com.velrevex.mod.course.ui.course.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.route.Router
import app.util.JsonUtil
import app.util.Logger
import app.util.ToastUtils
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.JsEventData
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivityPlayerWebBinding

/**
 * 播放页WebView容器
 */
abstract class BasePlayerWebActivity : BaseViewBindingActivity<CourseActivityPlayerWebBinding>(
    R.layout.course_activity_player_web
) {
    /**
     * Created on first access, which also routes uiEventLiveData to the screen: 1 shows loading, 2
     * hides it, 3 toasts data, 4 shows a message dialog, 5 shows a message view, and other types
     * are ignored.
     */
    protected val courseVm: CourseWebViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(CourseWebViewModel::class.java)
        model.setApplication(application)
        // 根据ViewModel发出的UI事件更新界面
        model.uiState.observe(this, Observer { event ->
            when (event.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this@BasePlayerWebActivity, event.message)
                4 -> showFailureDialog(event.message, event.failure)
                5 -> showLoginConfirm(event.message)
            }
        })
        model
    }

    abstract fun getPlayerUrl(): String?

    abstract fun getCourseId(): String?

    /**
     * Every course detail emission reloads the page. Every user info emission, including a value
     * LiveData already holds, stores the user in the view model and requests the course again.
     */
    override fun initView(savedInstanceState: Bundle?) {
        courseVm.courseDetailLiveData.observe(this, Observer {
            reloadPage() //内容变化，重新加载页面
        })
        AppViewModel.instance.userInfoLiveData.observe(this, Observer {
            courseVm.setUserInfo(it) //刷新用户信息
            loadCourse() //重新加载课程
        })
        initWebView()
        loadCourse()
    }

    override fun shouldCheckSecurity(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    /** 初始化WebView */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The loading dialog stays up until the chrome client reports full progress.
        showLoadingDialog()
        val webView: WebView = binding.webView
        val webSettings = webView.settings
        webSettings.textZoom = 100
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.loadsImagesAutomatically = true
        // Lets the page start media playback without a tap.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setSupportZoom(true) //支持缩放
        webSettings.builtInZoomControls = false //隐藏控制按钮
        webView.webViewClient = object : WebViewClient() {
            // Every link loads in this same WebView, and returning true skips the default
            // handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                url?.let { webView.loadUrl(it) }
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only 100% progress reveals the WebView and hides the dialog; lower values change
                // nothing.
                if (newProgress == 100) {
                    webView.visibility = View.VISIBLE
                    dismissLoadingDialog()
                }
            }
        }
        // Page scripts reach JsBridge as window.player and post events by calling player.onmessage
        // with a JSON string.
        webView.addJavascriptInterface(JsBridge(), "player")
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        webView.setBackgroundResource(android.R.color.transparent)
    }

    /** 重新加载课程页面 */
    private fun reloadPage() {
        // While the view model reports loading, the current page is reloaded in place. Otherwise
        // the player URL is loaded again, and a null URL loads nothing.
        if (courseVm.isLoading()) {
            showLoadingDialog()
            binding.webView.reload()
        } else {
            getPlayerUrl()?.let {
                binding.webView.loadUrl(it)
            }
        }
        Logger.logDebug(
            logTag,
            if (courseVm.isLoading()) "reloadUrl" else "loadUrl=${getPlayerUrl()}"
        )
    }

    /**
     * 发送JS事件数据
     */
    protected fun sendJsEvent(data: JsEventData?) {
        // A null event sends nothing.
        val eventData = data ?: return
        sendJsScript(JsonUtil.toJson(eventData))
    }

    /**
     * 发送JS事件数据
     */
    protected fun sendJsScript(jsEventJson: String) {
        Logger.logDebug(logTag, "jsEventJson=$jsEventJson")
        // 转义反斜杠和单引号，保证数据作为JS字符串原样传递
        val escapedJson = jsEventJson.replace("\\", "\\\\").replace("'", "\\'")
        // 通过js将得到的数据返回到h5中
        val webView = binding.webView
        // From KitKat on, the script is evaluated and its result logged; older versions run the
        // same script through loadUrl. For example, {"a":"it's"} becomes
        // appMessage('{"a":"it\'s"}').
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val fun1 = "javascript:appMessage('$escapedJson')"
            webView.evaluateJavascript(
                fun1,
                object : ValueCallback<String> {
                    override fun onReceiveValue(value: String) {
                        Logger.logDebug(logTag, "value=$value")
                    }
                })
        } else {
            val fun2 = "javascript:appMessage('$escapedJson')"
            webView.loadUrl(fun2)
        }
        Logger.logDebug(logTag, "js fun=javascript:appMessage('$escapedJson')")
    }

    /** 发送通知数据：点击了暂停按钮 */
    protected fun sendPlayPause() {
        sendJsEvent(JsEventData.playPause())
    }

    /** 发送通知数据：点击了播放按钮 */
    protected fun sendPlayStart() {
        sendJsEvent(JsEventData.playStart())
    }

    /** 发送事件数据：退出全屏 */
    protected fun sendExitFullScreen() {
        sendJsEvent(JsEventData.exitFullScreen())
    }

    /** 加载课程 */
    fun loadCourse() {
        courseVm.loadCourseDetail(courseId = getCourseId())
    }

    /** 重写该方法，返回播放页面需要的数据 */
    protected abstract fun createCreatedEventData(): JsEventData

    /** 发送event=userNoChange */
    fun sendUserNoChange(data: JsEventData?) {
        // Reuses the incoming object and only renames its event, so the page gets its own params
        // back under userNoChange; null sends nothing.
        data?.event = "userNoChange"
        sendJsEvent(data)
    }

    /**
     * In debug channel builds, the page shows an error toast and closes right after creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(ChannelConfig.isDebug()){
            showErrorToast(getStringRes(R.string.common_string_tv_no_support_h5_play))
            finish()
        }
    }

    override fun onBackPressed() {
        val webView = binding.webView
        // Back steps through WebView history first and leaves the activity only when no history
        // remains.
        if (webView.canGoBack()) { //WebView返回键
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detaches the WebView, stops loading, turns JavaScript off and clears history and child
        // views before destroying it. The base destroy runs afterwards.
        binding.webView.apply {
            val parent = this.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            this.stopLoading()
            this.settings.javaScriptEnabled = false
            this.clearHistory()
            this.clearView()
            this.removeAllViews()
            this.destroy()
        }
        super.onDestroy()
    }

    /** 课程是否已准备就绪 */
    protected fun isCourseReady(): Boolean {
        // A missing detail counts as not ready: the user is asked to retry and a new load starts,
        // so a later attempt can succeed.
        if (courseVm.courseDetail != null) {
            return true
        } else {
            showErrorToast("正在获取课程数据，请稍后再试")
            loadCourse()
            return false
        }
    }

    /** 开始支付 */
    private fun startPayment() {
        // Payment needs loaded course detail and a logged-in user; without login, the login page
        // opens instead.
        if (isCourseReady()) {
            if (AppViewModel.instance.isLoggedIn()) {
                Router.create().apply {
                    // Request codes 1004 for payment and 1005 for login are matched in
                    // onActivityResult, where an OK result reloads the course.
                    withActivity(this@BasePlayerWebActivity, 1004)
                    openCoursePay(CoursePay.newInstance(courseVm.courseDetail!!))
                }
            } else {
                startLogin()
            }
        }
    }

    /** 开始登录 */
    private fun startLogin() {
        Router.create().apply {
            withActivity(this@BasePlayerWebActivity, 1005)
            openDefaultChannel() //打开登录页面
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && ((requestCode == 1004)
                    || (requestCode == 1005)
                    )
        ) { //支付、登录成功后，需要刷新课程数据
            loadCourse()
        }
    }

    /** 当前页面是否与播放页地址同源 */
    private fun isPlayerPage(): Boolean {
        // The current page counts as the player page when its host (case-insensitive) and scheme
        // match the player URL, whatever the port or path. A null player URL, WebView URL or host
        // counts as no match.
        val playerUri = getPlayerUrl()?.let { Uri.parse(it) } ?: return false
        val currentUri = binding.webView.url?.let { Uri.parse(it) } ?: return false
        val playerHost = playerUri.host ?: return false
        return playerHost.equals(currentUri.host, ignoreCase = true)
                && playerUri.scheme.equals(currentUri.scheme, ignoreCase = true)
    }

    /** 处理M端发来的消息 */
    private fun handleJsEvent(data: JsEventData?) {
        // The detail is read on the bridge's calling thread before switching threads, so showMore
        // uses this snapshot even if isCourseReady starts a new load.
        val detail: CourseDetail? = courseVm.courseDetail
        runOnUiThread {
            // Events from pages whose origin differs from the player URL are dropped.
            if (!isPlayerPage()) {
                return@runOnUiThread
            }
            when (data?.event) {
                "showMore" -> {
                    if (isCourseReady()) {
                        Router.create().openRemarkWithTeachers(
                            detail?.remark,
                            detail?.teacherList,
                            !ChannelConfig.isSoundDeviceFlag()
                        )
                    }
                }

                "pay" -> { //开始支付
                    startPayment()
                }

                "back" -> { //点击了返回按钮
                    onBackPressed()
                }

                "error" -> { //播放异常，code=10020 需要付费
                    // An error with a code runs only the code-specific branch, so codes other than
                    // 10020 do nothing; an error without a code shows a network toast.
                    if (data?.params?.code != null) {
                        when (data.params!!.code) {
                            10020 -> { //10020 需要付费
                                startPayment()
                            }
                        }
                    } else {
                        showErrorToast("网络异常")
                    }
                }

                "activeEnd" -> {
                    loadCourse()
                }

                "created" -> {
                    sendJsEvent(createCreatedEventData())
                }

                "needLogin" -> { //需要登录
                    startLogin()
                }

                "getUserStatus" -> {
                    // Once the view model has refreshed the user info, the same event is sent back
                    // to the page as userNoChange.
                    courseVm.refreshUserInfo { sendUserNoChange(data) }
                }

                else -> {
                    onUnhandledEvent(data)
                }
            }
        }
    }

    /**
     * Subclasses override this to handle event names the switch does not cover; by default they
     * are ignored.
     */
    protected open fun onUnhandledEvent(data: JsEventData?) {
        // 不处理其他消息
    }

    inner class JsBridge {
        /**
         * WebView calls this on its own thread, not the UI thread. Empty input and any text
         * containing update are dropped before parsing.
         */
        @JavascriptInterface
        fun onmessage(eventJson: String) {
            if (TextUtils.isEmpty(eventJson)) {
                return
            }
            if (eventJson.contains("update")) {
                return
            }
            Logger.logDebug(logTag, "eventJson=$eventJson")
            val data: JsEventData = JsonUtil.fromJson(eventJson, JsEventData::class.java)
            handleJsEvent(data)
        }
    }
}
