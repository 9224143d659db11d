/*
 * Drives playback on a remote screen device through AllShareProxy from a full-screen dialog.
 * initViews must run first because it obtains the proxy that every other call reads through
 * selectedDevice. Playback commands go out through dlna, and their results come back
 * asynchronously through callback, which is registered between onStart and onStop. Those results
 * are applied on the UI thread to the play button and label. A pending start position in progress
 * is consumed once, on the first GETDURATION reply, as a seek. NextPlayData events supply new play
 * paths.
 */
package app.castscreen.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.ifElse
import app.dialog.ui.BaseDialog
import app.image.glide.GlideImageLoader
import app.util.FastClickUtil
import app.util.ToastUtils
import com.velrevex.common.bean.event.NextPlay
import com.velrevex.common.bean.event.NextPlayData
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.mod.castscreen.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cybergarage.control.AllShareProxy
import org.cybergarage.control.rendercontrol.DlnaControllState
import org.cybergarage.control.rendercontrol.IRemotePlayback
import org.cybergarage.upnp.Device
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The progress argument is a start position kept until the first GETDURATION reply, where it
 * drives a one-time seek and is then reset to 0.
 */
class LinkControllerDialog3(activity: Activity, private val listener: DismissListener,var progress:Int) : BaseDialog(
    activity
), View.OnClickListener {
    /**
     * Written by onDlnaPlayNext; while it is null, startPlay sends nothing, so replay does nothing
     * before a path arrives.
     */
    var playPath: String? = null
    private var playJob: Job? = null
    /**
     * Assigned in initViews; the selectedDevice getter reads it, so any access before initViews
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dlna: AllShareProxy
    /**
     * Always set to 0 before seekTo in this class, so the seek offset equals curProgress.
     */
    private var seekStartProgress = 0
    private var curProgress = 0//当前滑动的位置
    private var totalDuration = 0
    /**
     * True when the stop came from a device switch; onStop resets it to false.
     */
    private var changeDeviceStopped = false

    //播放的进度


    //当前选中的设备
    private val selectedDevice: Device?
        get() = dlna.getmDeviceOperator().dmsSelectedDevice

    /**
     * The progress and duration requests answer through callback, where a GETDURATION reply can
     * start the pending seek.
     */
    private fun startPlay() {
        selectedDevice?.apply {
            val path = playPath
            if (path != null) {
                dlna.play(this, path)
                dlna.getProgress(this)
                dlna.getDuration(this)
            }
        }

    }
    /**
     * stopped=true means a device switch or failed play, which skips listener.onDismiss; either
     * way the dialog closes after the delay below.
     */
    private fun stopDlna(stopped: Boolean) {
        selectedDevice?.let {
            dlna.stop(it)
        }
        changeDeviceStopped = stopped
        if (!changeDeviceStopped) {
            listener.onDismiss()
        }
        // 延迟2秒后关闭对话框
        playJob = MainScope().launch {
            delay(2000)
            dismiss()
        }
    }
    /**
     * Re-enables the button that the ibPlay click disabled; selected means playing, and the label
     * shows the next action, pause while playing.
     */
    private fun updatePlayButton(playing: Boolean) {
        findViewById<ImageView>(R.id.ibPlay).isEnabled = true
        findViewById<ImageView>(R.id.ibPlay).isSelected = playing
        findViewById<TextView>(R.id.tvState).text = ifElse(playing, "暂停", "播放")
    }


    override fun getLayoutId(): Int {
        return R.layout.screen_dialog_link_controller3
    }

    override fun initViews(view: View) {
        EventBus.getDefault().register(this)
        GlideImageLoader.getLazyInstance().load2(findViewById<TextView>(R.id.tvName), R.mipmap.screen_img_tfz)
        // Must precede the selectedDevice read on the next line, which goes through dlna.
        dlna = AllShareProxy.getInstance(context)
        selectedDevice?.apply {
            findViewById<TextView>(R.id.tvName).text = this.friendlyName
        }
        findViewById<DrawableTextView>(R.id.tvDevice).setOnClickListener(this)
        findViewById<DrawableTextView>(R.id.tvExit).setOnClickListener(this)
        findViewById<DrawableTextView>(R.id.tvReplay).setOnClickListener(this)
        findViewById<DrawableTextView>(R.id.tvNext).setOnClickListener(this)
        findViewById<ImageView>(R.id.ibPlay).setOnClickListener(this)

    }

    /**
     * Back behaves like the exit button, so the listener is notified.
     */
    override fun onBackPressed() {
        stopDlna(false)
    }

    override fun onClick(view: View?) {
        FastClickUtil.runIfNotFast {
            when (view?.id) {
                R.id.tvDevice -> {//切换设备
                    stopDlna(true)
                }

                R.id.tvExit -> {//退出
                    stopDlna(false)
                }

                R.id.tvReplay -> {//重新播放
                    startPlay()
                }
                R.id.tvNext -> {
                    EventBus.getDefault().post(NextPlay())
                }

                R.id.ibPlay -> {
                    selectedDevice?.let {
                        // Disabled until a PAUSE or PLAY result reaches updatePlayButton; selected
                        // means currently playing, so a click pauses.
                        findViewById<ImageView>(R.id.ibPlay).isEnabled = false
                        if (findViewById<ImageView>(R.id.ibPlay).isSelected) {
                            dlna.pause(it)
                        } else {
                            dlna.play(it)
                        }
                    }

                }
            }
        }
    }

    /**
     * Cancels only the most recent delayed dismiss stored in playJob, and unregisters from the
     * event bus.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playJob?.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onDlnaPlayNext(nextPlay: NextPlayData) {
        try {
            // There is no return after dismiss, so a path with noMore false is still set and
            // played.
            if (nextPlay.needVip) {
                dismiss()
            }

            if (!nextPlay.noMore) {
                playPath = nextPlay.playPath
                startPlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onStart() {
        super.onStart()
        // A dialog shown again after a dismiss registers anew, as detaching unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        try {
            selectedDevice?.let { findViewById<TextView>(R.id.tvName).text = it.friendlyName }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Paired with unregisterCallback in onStop, so results arrive only while the dialog is
        // started.
        dlna.registerCallback(callback)
        selectedDevice?.let {
            dlna.getProgress(it)
            dlna.getDuration(it)
        }

    }

    override fun onStop() {
        super.onStop()
        changeDeviceStopped = false
        dlna.unregisterCallback()

    }

    private val callback: IRemotePlayback.Callback by lazy {
        object : IRemotePlayback.Callback {
            override fun onPlayComplete(
                dlnaControllState: DlnaControllState, isSuccess: Boolean, playProgress: Int,
                duration: Int, url: String, index: Int, notify: DlnaControllState
            ) {
                // The callback may arrive off the main thread, while everything below touches
                // views.
                activity.runOnUiThread {
                    dlnaControllState.apply {
                        when (dlnaControllState) {
                            DlnaControllState.STOP -> {
                                updatePlayButton(false)
                                // A failed stop still resets the button but keeps the dialog open.
                                if (isSuccess) {
                                    dismiss()
                                }
                            }
                            DlnaControllState.PLAY,
                            DlnaControllState.REPALY -> {
                                if (isSuccess) {
                                    updatePlayButton(true)
                                } else {
                                    ToastUtils.show(activity, "投屏失败")
                                    // Passing true skips listener.onDismiss; the dialog still
                                    // closes after two seconds.
                                    stopDlna(true)
                                }
                            }
                            DlnaControllState.GETDURATION -> {
                                // A non-positive progress reply requests the duration again,
                                // repeating until a positive value comes back.
                                if (playProgress <= 0) {
                                    selectedDevice?.let { dlna.getDuration(it) }
                                }
                                // Zeroing progress here makes the seek happen only once, even
                                // though GETDURATION replies can repeat.
                                if (progress > 0) {
                                    findViewById<ImageView>(R.id.ibPlay).isSelected = false
                                    curProgress = progress
                                    progress = 0
                                    seekStartProgress = 0
                                    seekTo()
                                }

                            }
                            DlnaControllState.PAUSE -> {
                                if (isSuccess) {
                                    updatePlayButton(false)
                                } else {
                                    // Pause failed, so the button goes back to its playing state.
                                    updatePlayButton(true)
                                    ToastUtils.show(activity, "操作失败,请重试")
                                }
                            }
                            DlnaControllState.SEEK -> {
                                findViewById<ImageView>(R.id.ibPlay).isSelected = true
                            }
                            DlnaControllState.NOTIFY -> {
                                // NOTIFY carries a state reported by the device in notify; only
                                // PAUSE and PLAY change the button.
                                if (notify == DlnaControllState.PAUSE) {
                                    updatePlayButton(false)
                                } else if (notify == DlnaControllState.PLAY) {
                                    updatePlayButton(true)
                                }
                            }
                            else -> {}
                        }
                    }

                }

            }
        }
    }

    /**
     * For -3725 the sign is set, hours = 1, leave = 125, minutes = 2, seconds = 5, giving
     * "-01:02:05"; 3725 gives "+01:02:05", and null gives "".
     */
    fun formatTime(second: Int?): String {
        try {
            if (second == null) {
                return ""
            }
            var sign = false
            var totalTime = second
            if (totalTime < 0) {
                totalTime = -totalTime
                sign = true
            }
            var hours = totalTime / 3600
            val leave = totalTime % 3600
            var minutes = leave / 60
            var seconds = leave % 60
            return String.format(if (sign) "-%02d:%02d:%02d" else "+%02d:%02d:%02d", hours, minutes, seconds)
        } catch (e: Exception) {
            return ""
        }
    }

    private fun seekTo() {
        selectedDevice?.apply {
            // Integer division truncates, so curProgress 90500 with seekStartProgress 0 gives
            // seekSecond 90, while curProgress is also passed unchanged.
            val seekSecond = (curProgress - seekStartProgress) / 1000
            dlna.seekTo(this, curProgress, seekSecond)
        }
    }

    /**
     * 对话框消失监听器
     */
    interface DismissListener {
        fun onDismiss()
    }

}
