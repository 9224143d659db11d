/*
 * Runs a voice input dialog backed by the service from ServiceLocator.getXfAsrService. show
 * records the start time, shows the animation and starts listening; the next key release stops
 * listening and switches to the recognizing state. A release under 500 ms or over 15 s also toasts
 * a duration warning and dismisses. setState maps each AsrState to a status text. dismiss cancels
 * the service and closes at once only on COMPLETE, otherwise after 1800 ms.
 */
package app.asr

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.getStringRes
import app.dialog.ui.BaseDialog
import app.service.ServiceLocator
import app.util.Logger
import app.util.ToastUtils
import com.velrevex.common.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XfAsrDialog(context: Context) : BaseDialog(context) {
    /**
     * asr状态
     */
    private var state: AsrState? = null

    /**
     * 关闭任务
     */
    var dismissJob: Job? = null

    /**
     * 动画
     */
    private val animationLazy = lazy {
        findViewById<ImageView>(R.id.iv_anim).drawable as AnimationDrawable
    }

    /**
     * 开始录音时间
     */
    var startTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_xfasr
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside() = false

    override fun getDimAmount() = .2f

    override fun initViews(view: View) {
    }

    override fun show() {
        showAt(Gravity.BOTTOM, 0, 0, 0)
        startTime = System.currentTimeMillis()
        setState(AsrState.RECORDING)
        animationLazy.value.start()
        ServiceLocator.getXfAsrService().startListening()
    }

    override fun dismiss() {
        // cancel runs on every dismiss, including the one from showResultToast, before the state
        // check.
        ServiceLocator.getXfAsrService().cancel()
        if (state == AsrState.COMPLETE) {
            Logger.logDebug("AsrDialog2", "asrState=$state  normal dismiss")
            super.dismiss()
        } else {
            dismissJob = GlobalScope.launch {
                delay(1800)
                // Reads the state after the delay, so the log shows any change made during the
                // wait.
                Logger.logDebug("AsrDialog2", "asrState=${getState()} delay dismiss")
                super.dismiss()
            }
        }
    }

    /**
     * 获取asr状态
     */
    fun getState(): AsrState? = state

    /**
     * 设置asr状态
     */
    fun setState(newState: AsrState?) {
        state = newState
        // RECORDING and the else branch (COMPLETE, null) pass no text, which shows the animation
        // instead of a message.
        when (newState) {
            AsrState.RECORDING -> {
                setStatusText()
            }
            AsrState.ASR -> {
                setStatusText(getStringRes(R.string.common_asr_doing))
            }
            AsrState.FAIL -> {
                setStatusText(getStringRes(R.string.common_asr_fail))
            }
            AsrState.INVALID -> {
                setStatusText(getStringRes(R.string.common_asr_invalid))
            }
            AsrState.NETWORK_ERROR -> {
                setStatusText(getStringRes(R.string.common_asr_network))
            }
            AsrState.ERROR -> {
                setStatusText(getStringRes(R.string.common_asr_error))
            }
            else -> {
                setStatusText()
            }

        }
    }

    /**
     * 设置状态文字
     *
     * @param text 文字内容
     */
    fun setStatusText(text: String? = null) {
        findViewById<TextView>(R.id.tv_asr).text = text
        findViewById<ImageView>(R.id.iv_anim).visibility =
            if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_asr).visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 提示录音时长过短或过长并关闭弹窗
     */
    fun showResultToast(tooShort: Boolean = false) {
        ToastUtils.showToast(
            context,
            String.format(context.getString(R.string.common_asr_record_duration_s), if (tooShort) "短" else "长")
        )
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissJob?.cancel()
        animationLazy.value.stop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        Logger.logDebug("hahahahaha", "dialog onKeyDown=$keyCode")
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        Logger.logDebug("hahahahaha", "dialog onKeyUp=$keyCode")
        // Acts only while not recognizing, so a repeated key release during ASR does nothing.
        // Example: a release 300 ms after show toasts too short and dismisses with the delay,
        // since state is still RECORDING. The lines below still set ASR and stop listening. At
        // 2000 ms neither toast fires.
        if (state != AsrState.ASR) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - startTime < 500) {
                showResultToast(true)
            } else if (currentTimeMillis - startTime > 15000) {
                showResultToast()
            }
            setState(AsrState.ASR)
            Logger.logDebug("hahahahaha", "doing asr")
            ServiceLocator.getXfAsrService().stopListening()
        }
        return super.onKeyUp(keyCode, event)
    }
}
