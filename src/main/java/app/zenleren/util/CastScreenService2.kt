/*
 * Shared service that wraps the Zenleren source SDK. It binds the SDK once, searches the local
 * network for receivers, starts media playback on a chosen receiver and forwards every outcome to
 * one CastScreenListener. initSdk must succeed before startBrowse2 does anything, because the
 * browse and connect listeners are registered only after binding. SDK callbacks are re-posted to
 * the main looper. Two delayed main-thread tasks turn a search or connection that never answers
 * into a timeout result, and each is cancelled when the real callback arrives. release drops
 * pending tasks and stops and unbinds the SDK.
 */
package app.zenleren.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.util.JsonUtil
import app.util.Logger
import com.hpplay.sdk.source.api.IBindSdkListener
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.IBrowseListener
import com.hpplay.sdk.source.browse.api.IServiceInfoParseListener
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class CastScreenService2 {

    companion object {
        private const val tag = "CastScreenServiceImpl"

        /**
         * Binding life cycle: STATE_INITIAL lets initSdk start a bind, STATE_BINDING blocks
         * repeated calls while the SDK answers, and STATE_BOUND enables browsing.
         */
        private const val STATE_INITIAL = 1
        private const val STATE_BINDING = 2
        private const val STATE_BOUND = 3

        /**
         * Created on first access, so every caller shares the same listener and state.
         */
        val instance: CastScreenService2 by lazy {
            CastScreenService2()
        }
    }

    private var state = STATE_INITIAL

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Runs 15 seconds after startBrowse2 if no result came. It reuses the browse callback with
     * status 1 and a null list, so the listener sees a successful search with no devices.
     */
    private val browseTimeoutTask = Runnable {
        listener?.onBrowsingChanged(false)
        browseListener.onBrowse(1, null)
    }

    private val browseListener: IBrowseListener by lazy {
        object : IBrowseListener {
            override fun onBrowse(status: Int, list: MutableList<LelinkServiceInfo>?) {
                // A real result cancels the pending timeout so the listener is not told twice.
                mainHandler.removeCallbacks(browseTimeoutTask)
                // Posting keeps the listener calls on the main thread whatever thread the SDK
                // calls back from.
                mainHandler.post {
                    listener?.onBrowsingChanged(false)
                    // -1: 授权失败, 1: 搜索成功
                    when (status) {
                        -1 -> listener?.onBrowseResult(null, false, "授权失败")
                        1 -> listener?.onBrowseResult(list, true, null)
                    }
                }

            }
        }
    }

    /**
     * Posted by play when the device is not yet connected. It reports a failed play after 20
     * seconds unless onConnect or notifyPlaySuccess removes it first.
     */
    private val connectTimeoutTask = Runnable {
        listener?.onPlayResult(null, false, "连接超时，请重试")
    }

    private val connectListener by lazy {
        object : IConnectListener {
            override fun onConnect(device: LelinkServiceInfo, what: Int) {
                Logger.logChunked(tag, "onConnect ${JsonUtil.toJson(device)}")
                // A connection counts as a successful play: the timeout is cancelled and
                // onPlayResult fires before onConnectStateChanged.
                mainHandler.post {
                    notifyPlaySuccess(device)
                    listener?.onConnectStateChanged(device, true)
                }
            }

            override fun onDisconnect(device: LelinkServiceInfo, what: Int, extra: Int) {
                Logger.logChunked(tag, "onDisconnect ${JsonUtil.toJson(device)}")
                mainHandler.post {
                    listener?.onConnectStateChanged(device, false)
                }
            }
        }
    }


    /**
     * Single receiver of all results; setListener replaces it, and notifications are skipped while
     * it is null.
     */
    private var listener: CastScreenListener? = null


    /**
     * 初始化SDK
     *
     * @param context 上下文
     */
    fun initSdk(context: Context, onBindingListener: (isSucceed: Boolean) -> Unit) {
        // Only the initial state starts a bind; calls made while binding or bound are ignored, and
        // their callback is never invoked.
        if (state == STATE_INITIAL) {
            state = STATE_BINDING
            val appId = "YOUR_ZENLEREN_APP_ID"
            val appSercet = "YOUR_ZENLEREN_APP_SECRET"
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSercet)) {
                throw RuntimeException("乐播投屏初始化失败 !!")
            }
            //初始化乐播投屏SDK
            LelinkSourceSDK.getInstance().bindSdk(context, appId, appSercet, object : IBindSdkListener {
                override fun onBindCallback(isSucceed: Boolean) {
                    Logger.logChunked(tag, "bindSdk: $isSucceed")
                    // A failed bind returns to the initial state so initSdk can be tried again;
                    // onBindingListener is called only on success.
                    state = if (isSucceed) STATE_BOUND else STATE_INITIAL
                    if (isSucceed) {
                        // Listeners are registered on the main thread, and the caller is told of
                        // success only after registration.
                        mainHandler.post {
                            //设置发现同局域网设备的事件监听
                            LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener)
                            //连接监听
                            LelinkSourceSDK.getInstance().setConnectListener(connectListener)
                            onBindingListener(isSucceed)
                        }
                    }

                }
            })
        }
    }

    /**
     * 播放
     */
    fun play(device: LelinkServiceInfo, url: String) {
        listener?.onDeviceSelected(device)

        val zenlerenPlayerInfo = LelinkPlayerInfo()
        zenlerenPlayerInfo.url = url
        zenlerenPlayerInfo.type = 102
        zenlerenPlayerInfo.zenlerenServiceInfo = device
        LelinkSourceSDK.getInstance().startPlayMedia(zenlerenPlayerInfo)

        // A device that is already connected gets no connect callback, so success is reported at
        // once. Otherwise any earlier 20-second timeout is removed and a new one is started.
        if (device.isConnect) {
            notifyPlaySuccess(device)
        } else {
            mainHandler.removeCallbacks(connectTimeoutTask)
            mainHandler.postDelayed(connectTimeoutTask, 20_000)
        }
    }

    fun getListener(): CastScreenListener? {
        return listener
    }

    fun isBound(): Boolean {
        return state == STATE_BOUND
    }

    fun notifyPlaySuccess(device: LelinkServiceInfo) {
        mainHandler.removeCallbacks(connectTimeoutTask)
        listener?.onPlayResult(device, true, null)
    }

    fun pause2() {
        LelinkSourceSDK.getInstance().pause()
    }

    /**
     * Turns a scanned QR code into a device and then plays the url on it; what == 1 means the
     * parse succeeded, and any other value is reported as a failed play.
     */
    fun playFromQrCode(scanResult: String, url: String) {
        Logger.logChunked(tag, "qrCodeLink: \n$scanResult \n$url")
        LelinkSourceSDK.getInstance().addQRCodeToZenlerenServiceInfo(scanResult,
            object : IServiceInfoParseListener {
                override fun onParseResult(what: Int, zenlerenServiceInfo: LelinkServiceInfo?) {
                    Logger.logChunked(tag, "qrCodeLink onResult: $what \n ${JsonUtil.toJson(zenlerenServiceInfo)}")

                    mainHandler.post {
                        if (what == 1) {
                            // The parsed device is also reported as a one-item search result so it
                            // can be listed.
                            listener?.onBrowseResult(listOf(zenlerenServiceInfo), true, null)
                            play(zenlerenServiceInfo!!, url)
                        } else {
                            listener?.onPlayResult(null, false, "连接失败")
                        }
                    }
                }
            }
        )
    }

    fun resume2() {
        LelinkSourceSDK.getInstance().resume()
    }

    fun setListener(listener: CastScreenListener?) {
        this.listener = listener
    }

    /**
     * 搜索
     */
    fun startBrowse2() {
        // Does nothing until binding has succeeded, since the browse listener is only registered
        // then.
        if (isBound()) {
            Logger.logChunked(tag, "startBrowse")
            listener?.onBrowsingChanged(true)
            //开始搜索连接设备
            LelinkSourceSDK.getInstance().startBrowse()
            mainHandler.postDelayed(browseTimeoutTask, 15_000)
        }
    }

    /**
     * 停止搜索
     */
    fun stopBrowse2() {
        Logger.logChunked(tag, "stopBrowse")
        listener?.onBrowsingChanged(false)
        //停止搜索连接设备
        LelinkSourceSDK.getInstance().stopBrowse()
        // Cancelling the timeout keeps it from reporting an empty search after a manual stop.
        mainHandler.removeCallbacks(browseTimeoutTask)
    }

    fun release() {
        // Drops every pending timeout and posted listener call before the SDK is shut down.
        mainHandler.removeCallbacksAndMessages(null)
        LelinkSourceSDK.getInstance().stopBrowse()
        LelinkSourceSDK.getInstance().stopPlay()
        LelinkSourceSDK.getInstance().unBindSdk()
        state = STATE_INITIAL
    }
}
