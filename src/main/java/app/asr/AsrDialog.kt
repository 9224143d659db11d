/*
 * Shows a bottom-anchored dialog that plays an animation while recording or recognizing. It swaps
 * the animation for a message when recognition fails, the recording is invalid or the network
 * fails. Callers drive it with setState. dismiss closes at once only in COMPLETE and otherwise
 * waits 1800 ms, keeping the last message on screen meanwhile. Detaching cancels that wait and
 * stops the animation.
 */
package app.asr

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.getStringRes
import app.dialog.ui.BaseDialog
import com.velrevex.common.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AsrDialog(context: Context) : BaseDialog(context) {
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
        // Looks up the frame animation on first use; the iv_anim image must hold an
        // AnimationDrawable or this cast throws.
        findViewById<ImageView>(R.id.iv_anim).drawable as AnimationDrawable
    }

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_asr
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isCanceledOnTouchOutside() = false

    override fun getDimAmount() = .2f

    override fun initViews(view: View) {
        setState(AsrState.RECORDING)
    }

    override fun show() {
        showAt(Gravity.BOTTOM, 0, 0, 0)
        animationLazy.value.start()
    }

    override fun dismiss() {
        if (state != AsrState.COMPLETE) {
            // The delayed close is kept in dismissJob so onDetachedFromWindow can cancel it if the
            // window goes away first.
            dismissJob = GlobalScope.launch {
                delay(1800)
                super.dismiss()
            }
        } else {
            super.dismiss()
        }
    }

    fun setState(newState: AsrState?) {
        state = newState
        // RECORDING, COMPLETE, ERROR and null all fall to else, which shows only the animation.
        when (newState) {
            AsrState.ASR -> setTextVisible(false)
            AsrState.FAIL -> {
                findViewById<TextView>(R.id.tv_asr).text = getStringRes(R.string.common_asr_fail)
                setTextVisible(true)
            }

            AsrState.INVALID -> {
                findViewById<TextView>(R.id.tv_asr).text = getStringRes(R.string.common_asr_invalid)
                setTextVisible(true)
            }

            AsrState.NETWORK_ERROR -> {
                findViewById<TextView>(R.id.tv_asr).text = getStringRes(R.string.common_asr_network)
                setTextVisible(true)
            }

            else -> setTextVisible(false)
        }
    }

    /**
     * 设置文本展示相关样式
     */
    fun setTextVisible(@Suppress("SameParameterValue") textVisible: Boolean) {
        // The two views always take opposite visibility, so exactly one of animation and text is
        // shown.
        findViewById<ImageView>(R.id.iv_anim).visibility =
            if (textVisible) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_asr).visibility =
            if (textVisible) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissJob?.cancel()
        animationLazy.value.stop()
    }
}
