/*
 * Membership exit prompt: the first option dismisses and reports false, the second reports true
 * only with showMore, and layout and size switch for MI_SOUND.
 */
package pay.dialog.vip

import android.content.Context
import android.view.View
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import com.velrevex.mod.pay.R
import kotlinx.android.synthetic.main.pay_dialig_vip_exit.*

/**
 * 会员退出弹窗
 */
class VipExitDialog(
    context: Context,
    private val showMore: Boolean = false,
    private val onFinishClick: (Boolean) -> Unit,
) : BaseDialog(context) {

    override fun initViews(view: View) {
        tv1.setOnClickListener {
            dismiss()
            onFinishClick(false)
        }
        // With showMore the second option gets a view-more-courses label; otherwise the layout's
        // own text stays.
        if (showMore) {
            tv2.text = "查看更多课程内容"
        }
        tv2.setOnClickListener {
            dismiss()
            // Without showMore this option only dismisses; the callback is not called.
            if (showMore) {
                onFinishClick(true)
            }
        }
        // Posted to the view's queue so focus is requested once the view is attached, giving the
        // second option initial focus.
        tv2.post { tv2.requestFocus() }
    }

    override fun getLayoutId(): Int =
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND)) {
            R.layout.pay_dialig_mi_sound_vip_exit
        } else {
            R.layout.pay_dialig_vip_exit
        }

    override fun getWidth(): Int =
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND)) {
            R.dimen.qb_px_814.getDimenPixelSize()
        } else {
            R.dimen.qb_px_464.getDimenPixelSize()
        }
    override fun getHeight(): Int =
            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.MI_SOUND)) {
            R.dimen.qb_px_420.getDimenPixelSize()
        } else {
            R.dimen.qb_px_260.getDimenPixelSize()
        }
}
