/*
 * Full-screen playback controller for a cast session, driven through the Zenleren SDK singleton.
 * While the dialog is started it acts as the SDK's play listener: position updates fill the time
 * labels and seek bar, start and pause re-enable the play button and set its selected state,
 * completion dismisses the dialog, and known error code pairs become a toast. The buttons send
 * volume, play/pause and stop commands to the same singleton through shared click listeners. The
 * listener is set in onStart and cleared in onStop.
 */
package app.castscreen.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.velrevex.common.widget.drawable.DrawableTextView
import com.velrevex.mod.castscreen.R
import app.dialog.ui.BaseDialog
import app.image.glide.GlideImageLoader
import app.util.Logger
import app.util.PriceFormatter
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * listener is called only from the exit button; the device button just dismisses.
 */
internal class LinkControllerDialog(
    private val context: Context,
    private val listener: DismissListener
) : BaseDialog(context) {


    /**
     * 播放器的相关回调
     */
    private val playerListenerLazy: ILelinkPlayerListener by lazy {
        // Created once and reused across start/stop cycles, because onStart registers the same
        // instance each time.
        object : ILelinkPlayerListener {
            override fun onCompletion() {
                dismiss()
            }

            override fun onLoading() {
            }

            override fun onSeekComplete(i: Int) {
            }

            override fun onInfo(i: Int, i1: Int) {
            }

            override fun onError(i: Int, i1: Int) {
                Logger.logError(
                    "LinkControllerDialog",
                    "zenlerenPlayerListener.onError: what:$i extra:$i1"
                )
                // Maps known what/extra pairs to a message; an unlisted pair leaves msg empty, so
                // only the log line is written.
                var msg = ""
                when (i) {
                    210000 -> when (i1) {
                        210001 -> msg =
                            "文件不存在"
                        210003 -> msg =
                            "IM不支持的媒体类型"
                        210004 -> msg =
                            "IM TV不在线"
                    }
                    210010 -> if (i1 == 210013) {
                        msg =
                            "推送错误，断开连接"
                    }
                    211000 -> when (i1) {
                        211001 -> msg =
                            "不支持镜像"
                        211002 -> msg =
                            "镜像权限拒绝"
                        211004 -> msg =
                            "设备不支持镜像"
                        211026 -> msg =
                            "请输入投屏码"
                    }
                    211005 -> when (i1) {
                        211031 -> msg =
                            "接收端断开"
                        211030 -> msg =
                            "镜像被抢占"
                    }
                    211010 -> when (i1) {
                        211012 -> msg =
                            "获取镜像信息出错"
                        211011 -> msg =
                            "获取镜像端口出错"
                    }
                    211020 -> if (i1 == 211036) {
                        msg =
                            "镜像网络断开"
                    }
                }
                if (msg.isNotEmpty()) {
                    // Posted through the main dispatcher so the toast appears on the UI thread,
                    // whatever thread delivers onError.
                    GlobalScope.launch(Dispatchers.Main) {

                        ToastUtils.showMessage(context, msg)
                    }
                }
            }

            override fun onVolumeChanged(v: Float) {
            }

            override fun onPause() {
                // Re-enables the button that PlayPauseClick disabled; unselected marks the paused
                // state, so the next tap resumes.
                findViewById<ImageButton>(R.id.ibPlay).isEnabled = true
                findViewById<ImageButton>(R.id.ibPlay).isSelected = false
            }

            override fun onPositionUpdate(duration: Long, position: Long) {
                // The labels receive the values times 1000, so a position of 65 is passed as
                // 65000. The seek bar uses the raw values, so its max and progress stay in the
                // callback's unit.
                findViewById<TextView>(R.id.tvCurrent).text =
                    PriceFormatter.formatDuration(position * 1000)
                findViewById<TextView>(R.id.tvTimestamp).text =
                    PriceFormatter.formatDuration(duration * 1000)

                findViewById<AppCompatSeekBar>(R.id.sbProgress).max = duration.toInt()
                findViewById<AppCompatSeekBar>(R.id.sbProgress).progress = position.toInt()
            }

            override fun onStop() {
            }

            override fun onStart() {
                // Selected marks the playing state, so the next tap pauses.
                findViewById<ImageButton>(R.id.ibPlay).isEnabled = true
                findViewById<ImageButton>(R.id.ibPlay).isSelected = true
            }

            override fun onInfo(i: Int, s: String?) {}

        }
    }

    /**
     * The single callback, fired by the exit button before playback is stopped.
     */
    interface DismissListener {
        fun onExit()
    }

    override fun getLayoutId(): Int {
        return R.layout.screen_dialog_link_controller
    }
    private var deviceName: String? = null

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(view: View) {

        GlideImageLoader.getLazyInstance().load2(findViewById<TextView>(R.id.tvName), R.mipmap.screen_img_tfz)

        // Applies a name that setDeviceName stored before the views were set up.
        deviceName?.also {
            findViewById<TextView>(R.id.tvName).text = it
        }

        findViewById<ImageButton>(R.id.ibReduce).setOnClickListener(VolumeDownClick)

        findViewById<ImageButton>(R.id.ibAdd).setOnClickListener(VolumeUpClick)

        findViewById<DrawableTextView>(R.id.tvDevice).setOnClickListener {
            dismiss()
        }

        // Notifies the owner first, then stops playback on the receiver and closes the dialog.
        findViewById<DrawableTextView>(R.id.tvExit).setOnClickListener {
            listener.onExit()
            LelinkSourceSDK.getInstance().stopPlay()
            dismiss()
        }

        findViewById<ImageButton>(R.id.ibPlay).setOnClickListener(PlayPauseClick)
    }

    /**
     * Stores the name so initViews can apply it, and also tries to update the label at once; an
     * exception from that update is only printed.
     */
    fun setDeviceName(deviceName: String?) {
        this.deviceName = deviceName
        try {
            findViewById<TextView>(R.id.tvName).text = this.deviceName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        LelinkSourceSDK.getInstance().setPlayListener(playerListenerLazy)
    }

    override fun onStop() {
        super.onStop()
        LelinkSourceSDK.getInstance().setPlayListener(null)
    }
}
