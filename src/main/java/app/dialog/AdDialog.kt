/*
 * Hosts an ADView in a dialog and ties ad playback to the dialog's lifecycle: setAd stores the AD,
 * initViews passes it to the view with a close callback that dismisses, onStart replays and
 * reports an open on every start, and onStop pauses. releaseAd is left to the caller.
 */
package app.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.View
import com.velrevex.common.bean.AD
import com.velrevex.common.widget.ADView
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog

class AdDialog(context: Context) : BaseDialog(context) {

    private var adView: ADView? = null
    private var ad: AD? = null

    override fun initViews(view: View) {
        this.adView = findViewById(com.velrevex.common.R.id.view_ad)
        this.adView?.let {
            // The AD is handed over only here, so calling setAd after the views exist does not
            // reach the view.
            it.ad = ad
            it.onCloseListener = { dismiss() }
            it.config.debug = ChannelConfig.isDebug()
        }
    }

    override fun getLayoutId(): Int = com.velrevex.common.R.layout.common_dialog_ad

    override fun getWidth(): Int = getDimenPixelSize(com.velrevex.common.R.dimen.qb_px_500)

    override fun getHeight(): Int =
        getDimenPixelSize(if (ChannelConfig.isDebug()) com.velrevex.common.R.dimen.qb_px_322 else com.velrevex.common.R.dimen.qb_px_280)

    override fun isCanceledOnTouchOutside(): Boolean = true

    fun releaseAd() {
        adView?.release()
    }

    fun setAd(ad: AD?) {
        this.ad = ad
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Once the view exists, every key-down is consumed, Back included. Key-ups still reach
        // super.
        if (event.action == KeyEvent.ACTION_DOWN && adView != null) {
            adView?.handleKeyCode(keyCode)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        adView?.replay()
        adView?.reportOpen()
    }

    override fun onStop() {
        super.onStop()
        adView?.pause()
    }

}
