/*
 * Shows a promotional image loaded through GlideImageLoader, with a close icon and a clickable
 * cover. A cover click runs onCoverClick and closes. It does this directly when
 * ChannelConfig.isPrivacyAgreed() holds, and otherwise only after a PrivacyFlow check grants
 * consent. Back and the close icon both report through onCloseClick.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import app.image.glide.GlideImageLoader
import app.util.PrivacyFlow

/**
 * 推广宣传位。
 */
class PromotionDialog(
    context: Context,
    private val showImg: String?,
    onCoverClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) : BaseDialog(context) {

    var onCoverClick: (() -> Unit)? = onCoverClick
        private set

    var onCloseClick: (() -> Unit)? = onCloseClick
        private set

    /**
     * With both callbacks null, the cover ignores clicks and closing only dismisses.
     */
    constructor(context: Context, showImg: String) : this(context, showImg, null, null)

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        // The load is posted to the cover view's queue, so it runs after initViews returns.
        findViewById<ImageView>(com.velrevex.common.R.id.iv_cover).post {
            GlideImageLoader.getLazyInstance().load2(
                findViewById(com.velrevex.common.R.id.iv_cover),
                showImg
            )
        }
        findViewById<ImageView>(com.velrevex.common.R.id.iv_close).setOnClickListener {
            onCloseClick?.invoke()
            dismiss()
        }
        findViewById<ImageView>(com.velrevex.common.R.id.iv_cover).setOnClickListener {
            if (onCoverClick == null) {
                return@setOnClickListener
            }
            if (ChannelConfig.isPrivacyAgreed()) {
                onCoverClick?.invoke()
                dismiss()
                return@setOnClickListener
            }
            // dimEnabled is passed as true. The callback runs the cover action and dismisses only
            // when consent is granted; otherwise the dialog stays open.
            val privacyFlow = PrivacyFlow(
                context,
                dimEnabled = true,
                callback = { isGranted ->
                    if (isGranted) {
                        onCoverClick?.invoke()
                        dismiss()
                    }
                })
            // Any exception from the privacy check is printed and swallowed, and the dialog stays
            // open.
            try {
                privacyFlow.checkUserPrivacy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // When ChannelConfig.isDebug() is true, the cover takes focus, the tips text appears and
        // the close icon is hidden.
        if (ChannelConfig.isDebug()) {
            findViewById<ImageView>(com.velrevex.common.R.id.iv_cover).requestFocus()
            findViewById<TextView>(com.velrevex.common.R.id.tv_tips).visibility = View.VISIBLE
            findViewById<ImageView>(com.velrevex.common.R.id.iv_close).visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        //返回键按下时回调关闭
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (keyEvent.keyCode) {
                // onCloseClick fires on the Back key-down, and the event still goes to super, so
                // the default Back handling also runs.
                KeyEvent.KEYCODE_BACK -> onCloseClick?.invoke()
                else -> {}
            }
        }
        return super.onKeyDown(keyCode, keyEvent)
    }

    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_promotion_display

    override fun getDimAmount(): Float = 0.7f

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_640)
}
