/*
 * Confirms a payment by showing an image in the QR code view; the confirm button dismisses first
 * and then runs the caller's callback.
 */
package pay.dialog

import android.content.Context
import android.view.View
import app.image.glide.GlideImageLoader
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import com.velrevex.common.utils.PhotoUtil
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.pay.R
import kotlinx.android.synthetic.main.pay_dialog_pay_success.*

class PaySuccessDialog(
    context: Context,
    val placeholderRes: Int?,
    private val onEnsure: () -> Unit)
    : BaseDialog(context) {

    override fun getLayoutId(): Int =
            R.layout.pay_dialog_pay_success

    override fun initViews(view: View) {
        // A positive placeholder resource wins; otherwise the services info QR image is loaded,
        // but only when the custom common flag is off and the info is non-null.
        if (placeholderRes != null && placeholderRes > 0) {
            GlideImageLoader.lazyInstance.load2(iv_qrcode, placeholderRes)
        } else if (!ChannelConfig.isCustomCommonFlag()) {
            val info = AppViewModel.instance.fetchServices(false)
            if (info != null) {
                PhotoUtil.loadImageSafe(iv_qrcode, info.wxCode)
            }
        }
        tv_ensure.setOnClickListener {
            dismiss()
            onEnsure()
        }
    }

    override fun getWidth(): Int =
            R.dimen.qb_px_510.getDimenPixelSize()
    override fun getHeight(): Int
        {
            // With the custom common flag the dialog is shorter, matching the case where no
            // services image is loaded.
            return (if (ChannelConfig.isCustomCommonFlag()) {
                R.dimen.qb_px_220
            } else {
                R.dimen.qb_px_420
            }).getDimenPixelSize()
        }
}
