/*
 * Offers VIP membership. The cover image runs onVipClick and closes, the close icon only closes,
 * and the rights text is built around the app_name string. Outside touches do not cancel it.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velrevex.common.R
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog

class VipDialog(context: Context, onVipClick: (() -> Unit)?) :
    BaseDialog(context) {

    /**
     * Can be read from outside but is only set through the constructor.
     */
    var onVipClick: (() -> Unit)? = onVipClick
        private set

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        findViewById<ImageView>(com.velrevex.common.R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(com.velrevex.common.R.id.iv_cover).setOnClickListener {
            // Without a callback, a cover click is ignored and the dialog stays open.
            if (onVipClick == null) {
                return@setOnClickListener
            }
            onVipClick?.invoke()
            dismiss()
        }
        // When ChannelConfig.isDebug() is true, the cover takes focus, the tips text appears and
        // the close icon is hidden, so the icon cannot be used to close the dialog.
        if (ChannelConfig.isDebug()) {
            findViewById<ImageView>(com.velrevex.common.R.id.iv_cover).requestFocus()
            findViewById<TextView>(com.velrevex.common.R.id.tv_tips).visibility = View.VISIBLE
            findViewById<ImageView>(com.velrevex.common.R.id.iv_close).visibility = View.GONE
        }
        findViewById<TextView>(com.velrevex.common.R.id.tv_rights).text =
            "畅享【" + getStringRes(R.string.app_name) + "】内VIP会员课程"
    }

    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_open_vip

    override fun getDimAmount(): Float = 0.7f

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun getWidth(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_480)

    override fun getHeight(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_640)
}
