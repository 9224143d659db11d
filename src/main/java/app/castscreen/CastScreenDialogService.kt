/*
 * Provides a lighter cast-screen service that only opens a CastScreenDialog on attach and hands it
 * the stored media listener as castService. pause and resume do nothing, and release detaches and
 * dismisses the dialog.
 */
package app.castscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.castscreen.ui.CastScreenDialog
import app.util.Logger
import com.velrevex.common.arouter.service.CastScreenService

class CastScreenDialogService : CastScreenService {

    private var dialog: CastScreenDialog? = null
    private var listener: CastScreenService.CastMedia? = null

    override fun init(context: Context) {

    }

    override fun init() {
    }

    override fun attach(context: Activity) {
        showCastDialog(context)
    }

    override fun pause() {}

    override fun resume() {}

    override fun setCastListener(castListener: CastScreenService.CastMedia?) {
        this.listener = castListener
    }

    override fun release() {
        dialog?.castService = null
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Only logs the request and reads the video URL. No scan result is delivered from here.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val videoUrl = listener?.getVideoUrl()
        Logger.logChunked(
            "handleLinkCaptureResult",
            "handleLinkCaptureResult: $requestCode $resultCode $videoUrl $listener $data"
        )
        if (videoUrl.isNullOrEmpty()) {
            return
        }
    }

    private fun showCastDialog(activity: Activity) {
        // A new dialog is created on each attach while the activity is alive. If the activity is
        // finishing, any earlier dialog still gets the listener but is not shown.
        if ( !activity.isFinishing && !activity.isDestroyed) {
            dialog = CastScreenDialog(activity)
        }
        dialog?.castService = listener
        if ( !activity.isFinishing && !activity.isDestroyed) {
            dialog?.show()
        }
    }
}
