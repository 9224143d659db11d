/*
 * Full-screen dialog showing a membership image: callers set imageUrl before showing, and the
 * image loads in onStart, so a value changed before a later show is picked up then.
 */
package pay.dialog.vip

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.image.glide.GlideImageLoader
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import com.velrevex.mod.pay.R
import kotlinx.android.synthetic.main.pay_dialog_vip_access.*

/**
 * 展示会员图片的弹窗
 */
class VipAccessDialog(context: Context) : BaseDialog(context) {

    // Read on every start; a null value is passed to the loader as is.
    var imageUrl: String? = null

    override fun initViews(view: View) {
        val ibClose = findViewById<ImageButton>(R.id.ib_close)
        // In debug the close button is hidden and never wired; otherwise it dismisses.
        if (ChannelConfig.isDebug()) {
            ibClose.visibility = View.GONE
        } else {
            ibClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        GlideImageLoader.lazyInstance.load2(iv, imageUrl)
    }

    override fun getLayoutId(): Int =
            R.layout.pay_dialog_vip_access

    override fun getWidth(): Int =
            ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int =
            ViewGroup.LayoutParams.MATCH_PARENT
}
