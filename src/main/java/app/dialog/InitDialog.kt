/*
 * Covers the screen during initialisation and becomes an error prompt with a retry button when a
 * message is given. Outside touches do not cancel it and Back key-downs are consumed. With no
 * message, it stays open until the caller dismisses it.
 */
package app.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog

/**
 *
 * 初始化异常窗口。
 */
class InitDialog(context: Context, private val message: String?, private val retryBlock: (() -> Unit)?) : BaseDialog(context) {

    override fun getWidth(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_440)

    override fun getHeight(): Int= getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_280)

    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_init

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun initViews(view: View) {
        // hasMsg is true when message is null or empty. In that case the waiting title is shown
        // and the method returns before the retry button is revealed.
        val hasMsg = message.isNullOrEmpty()
        findViewById<TextView>(com.velrevex.common.R.id.tv_title).text = if (hasMsg) "初始化中，请稍候..." else "初始化出现了的问题"
        findViewById<TextView>(com.velrevex.common.R.id.tv_msg).text = message
        if (hasMsg) {
            return
        }
        findViewById<TextView>(com.velrevex.common.R.id.tv_retry).apply {
            visibility = View.VISIBLE
            // A null retryBlock still dismisses the dialog.
            setOnClickListener {
                retryBlock?.invoke()
                dismiss()
            }
            // Focus moves to the retry button 500 ms later, posted through the button's own
            // message queue, rather than immediately.
            postDelayed({
                this@InitDialog.findViewById<TextView>(com.velrevex.common.R.id.tv_retry).requestFocus()
            },  500L)
        }
    }

    override fun getDimAmount(): Float = 0.5f

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, keyEvent)
    }


}
