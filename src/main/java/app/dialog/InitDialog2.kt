/*
 * A blocking dialog shown while initialization runs. It has two modes: with a message it shows a
 * progress title, and without one it shows a "try again later" title plus a retry button. Retry
 * and exit each run their callback first and then dismiss. Neither Back nor a touch outside closes
 * it, so the user leaves through those buttons.
 */
package app.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import app.util.AppUtil
import com.velrevex.common.R

/**
 * 等待初始化弹框
 */
class InitDialog2(
        context: Context,
        private val message: String?,
        private val onRetry: (() -> Unit)?,
        private val onExit: (() -> Unit)?) : BaseDialog(context) {
    override fun getLayoutId() = R.layout.common_yibaifeng_dialog_init

    override fun initViews(view: View) {
        // A null or empty message selects the retry mode.
        val noMessage = message.isNullOrEmpty()
        findViewById<TextView>(R.id.tv_title).text = if (noMessage) "系统正在初始化中，请稍等再试" else "初始化中，请稍候..."
        findViewById<TextView>(R.id.tv_msg).text = message
        // 没有消息时显示重试按钮
        if (noMessage) {
            findViewById<TextView>(R.id.tv_retry).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    onRetry?.invoke()
                    dismiss()
                }
                // After 500 ms, retry takes focus, which makes it the default target for key
                // input.
                it.postDelayed({ findViewById<TextView>(R.id.tv_retry).requestFocus() }, 500)
            }
        }
        // Exit is always wired up, in both modes.
        findViewById<TextView>(R.id.tv_exit).setOnClickListener {
            onExit?.invoke()
            dismiss()
        }
        // The version name gets a "v" prefix, e.g. 1.2.0 is shown as "v1.2.0".
        findViewById<TextView>(R.id.tv_version).text = "v${AppUtil.getVersionName(context)}"
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down event of Back is consumed; every other key goes to BaseDialog.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            //禁止back退出
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getWidth(): Int {
        return R.dimen.qb_px_440.getDimenPixelSize()
    }

    override fun getHeight(): Int {
        return R.dimen.qb_px_280.getDimenPixelSize()
    }
}
