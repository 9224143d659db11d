/*
 * Shows a QR code for WeChat-based account deletion and reports the outcome of each scan. A
 * successful auth result passes its code to the callback. A failed one shows a toast and requests
 * a new ticket. The QR view listens only from window attach until dismiss.
 */
package app.user.profile.logout

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import app.util.ToastUtils
import com.velrevex.mod.user.R
import com.velrevex.mod.user.widget.QRCodeView
import wechat.login.AuthResult

/**
 * Desc:微信注销弹窗
 *
 */
class LogoutByWxDialog(
    context: Context,
    private val onScanResult: ((String) -> Unit)?
) : BaseDialog(context) {

    override fun getLayoutId(): Int = R.layout.user_dialog_logout_by_wx
    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_576)
    override fun getHeight(): Int = getDimenPixelSize(R.dimen.qb_px_394)

    override fun initViews(contentView: View) {
        findViewById<ImageView>(R.id.iv_close).visibility = if(ChannelConfig.isDebug()) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<QRCodeView>(R.id.view_qrcode).authListener = object : QRCodeView.AuthListener {
            override fun onAuthChanged(result: AuthResult) {
                if (result.isSuccess()) {
                    // Success does not dismiss the dialog here.
                    onScanResult?.invoke(result.getCode())
                } else {
                    ToastUtils.show(context, "请重新扫码确认")
                    refreshQrCode()
                }
            }
        }
        setOnDismissListener {
            findViewById<QRCodeView>(R.id.view_qrcode).stopListening()
        }
    }


    /**
     * Listening starts each time the window attaches, paired with stopListening in the dismiss
     * listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<QRCodeView>(R.id.view_qrcode).startListening()
    }

    /**刷新二维码*/
    fun refreshQrCode() {
        findViewById<QRCodeView>(R.id.view_qrcode).refreshTicket()
    }

}
