/*
 * Implements the cast-screen service contract on top of the CastScreenService2 singleton. attach()
 * shows a device dialog, first starting the SDK when it is not bound, and passes the stored media
 * listener on to it. A QR scan started from that dialog comes back through handleActivityResult,
 * which sends the decoded text and the listener's video URL to playFromQrCode. setCastListener
 * must be called before attach for the dialog to receive the listener. release() shuts down the
 * SDK and drops the dialog.
 */
package app.castscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import app.castscreen.ui.CastDialog
import app.zenleren.util.CastScreenService2
import app.util.Logger
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.lib.zxing.android.BaseCaptureActivity

class CastScreenServiceImpl : CastScreenService {

    /**
     * 在init初始化之前就点击了投屏，此时的SDK没有初始化成功
     * 需要init初始化完成监听中再调用一次show，直接调起投屏界面
     */

    private var castDialog: CastDialog? = null
    /**
     * Supplies the video URL. While it is null, scan results are ignored.
     */
    private var listener: CastScreenService.CastMedia? = null

    override fun init(context: Context) {

    }

    override fun init() {
    }

    override fun attach(context: Activity) {
        // When the SDK is not bound, the dialog is shown only from the initSdk callback, and only
        // if that callback reports success. On failure the user sees just the toast.
        if(CastScreenService2.instance.isBound()) {
            showCastDialog(context)
        } else {
            (context as BaseActivity).showErrorToast("正在初始化投屏服务，请稍候...")
            CastScreenService2.instance.initSdk(context) {
                if (it) {
                    showCastDialog(context)
                }
            }
        }
    }

    override fun setCastListener(castListener: CastScreenService.CastMedia?) {
        this.listener = castListener
    }

    override fun pause() {
        CastScreenService2.instance.pause2()
    }

    override fun resume() {
        CastScreenService2.instance.resume2()
    }

    override fun release() {
        CastScreenService2.instance.release()
        castDialog?.listener = null
        castDialog?.dismiss()
        castDialog = null
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val videoUrl = listener?.getVideoUrl()
        Logger.logChunked(
            "CastScreenServiceImpl",
            "handleLinkCaptureResult: $requestCode $resultCode $videoUrl $listener $data"
        )
        if (videoUrl.isNullOrEmpty()) {
            return
        }

        // This is the same requestCode that CastDialog passes to Router when it opens the scan
        // page.
        if (requestCode == ImplCompanion.requestCode && resultCode == Activity.RESULT_OK) {
            BaseCaptureActivity.deliverResult(data, CaptureCallback(videoUrl))
        }
    }

    private class CaptureCallback(private val videoUrl: String) : BaseCaptureActivity.ResultCallback {
        /**
         * An empty or null decode is dropped, so nothing plays.
         */
        override fun onDecoded(result: String?, barcode: Bitmap?) {
            Logger.logChunked(
                "CastScreenServiceImpl",
                "handleLinkCaptureResult onActivtyResult: $result"
            )
            if (result.isNullOrEmpty()) {
                return
            }
            CastScreenService2.instance.playFromQrCode(result, videoUrl)
        }
    }

    private fun showCastDialog(activity: Activity) {
        // One dialog is reused for the life of this service. The listener is reassigned on every
        // call, so a later setCastListener still reaches it. Browsing is started even when the
        // activity is finishing.
        if (castDialog == null &&  !activity.isFinishing && !activity.isDestroyed) {
            castDialog = CastDialog(activity)
        }
        castDialog?.listener = listener
        if (!activity.isFinishing && !activity.isDestroyed) {
            castDialog?.show()
        }// 启动服务搜索
        CastScreenService2.instance.startBrowse2()
    }

    companion object ImplCompanion {
        var requestCode: Int = 0x01
    }
}
