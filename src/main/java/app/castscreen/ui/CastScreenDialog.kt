/*
 * Side-anchored dialog that searches for DLNA renderers, lists them and, when one is tapped,
 * pushes the cast service's video URL to it and opens a playback controller. onStart registers
 * deviceListener and starts a search. The listener's callbacks switch to the UI thread to toggle
 * the adapter's loading state, spin the refresh icon and fill the list. The searching flag is
 * shared by those callbacks and the refresh button, so a second search is not started while one is
 * running. On detach, casting on the selected device is stopped, the listener is removed and the
 * proxy exits.
 */
package app.castscreen.ui

import android.animation.Animator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import base.lib.core.ext.setVisible
import app.dialog.ui.BaseDialog
import app.util.AnimationUtil
import app.util.Logger
import app.util.ToastUtils
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.mod.castscreen.R
import com.velrevex.mod.castscreen.dialog.adapter.DeviceAdapter2
import org.cybergarage.control.AllShareProxy
import org.cybergarage.control.base.GetDeviceListener
import org.cybergarage.upnp.Device

class CastScreenDialog(private val activity: Activity) : BaseDialog(activity) {

    /**
     * Assigned in initViews and read by onStart, the click handlers and onDetachedFromWindow;
     * because it is lateinit, any read before initViews throws.
     */
    lateinit var dlna: AllShareProxy

    /**
     * Supplies the video URL, the current progress and the start/stop hooks; while it is null,
     * tapping a device does nothing.
     */
    var castService: CastScreenService.CastMedia? = null

    /**
     * Acts only when the controller is not already showing, so repeated device taps don't reset it
     * or call castService.onStart again; progress is applied before show, so the controller opens
     * at the current position.
     */
    private fun showControllerDialog(playPath: String) {
        //开始控制的同时开始播放
        if (!controllerDialog.isShowing) {
            controllerDialog.playPath = playPath
            castService?.getDuration()?.also {
                controllerDialog.progress = it.toInt()
            }
            controllerDialog.show()
            castService?.onStart()
        }
    }

    /**
     * Starts true because onStart begins a search straight away; it is cleared by getDeviceList
     * and set again only by a state-2 callback.
     */
    private var searching: Boolean = true

    /**
     * Built on the first device tap, and the initial progress is read only at that moment; later
     * openings rely on setProgress in showControllerDialog. The controller's dismiss callback also
     * closes this dialog.
     */
    private val controllerDialog: LinkControllerDialog3 by lazy {
        LinkControllerDialog3(activity, object:app.castscreen.ui.LinkControllerDialog3.DismissListener {
            override fun onDismiss() {
                dismiss()
            }

        }, castService?.getDuration()?.toInt() ?: 0)
    }

    /**
     * First accessed in onStart, so the RecyclerView is wired there and the layout must already be
     * inflated.
     */
    private val deviceAdapter: DeviceAdapter2 by lazy {

        DeviceAdapter2(activity).also {
            findViewById<RecyclerView>(R.id.rvDevice).layoutManager =
                LinearLayoutManager(activity)
            findViewById<RecyclerView>(R.id.rvDevice).adapter = it

            it.setOnItemClickListener(object :
                app.base.common.adapter.binding.callback.ItemClickListener<Device> {
                override fun onItemClick(item: Device, pos: Int) {
                    // With no URL, nothing is cast; the device is marked as selected before play
                    // so that onDetachedFromWindow can stop it later.
                    castService?.getVideoUrl()
                        ?.also { playPath ->
                            dlna.getmDeviceOperator().setDMSSelectedDevice(item)
                            dlna.play(item, playPath)
                            showControllerDialog(playPath)
                        }
                }

            })
        }
    }

    /**
     * Started while a search runs and cancelled when the device list arrives.
     */
    private val refreshAnimator: Animator by lazy {
        AnimationUtil.createRotationAnimator(
            findViewById<ImageView>(R.id.ivRefresh),
            true,
            2000L
        )
    }

    private val deviceListener: GetDeviceListener = object : GetDeviceListener {

        override fun getDeviceState(state: Int) {
            activity.runOnUiThread {
                // Only state 2 changes the UI; any other state is ignored.
                if (state == 2) { //设备搜索中
                    deviceAdapter.setLoading(true)
                    refreshAnimator.start()
                    searching = true
                }
            }
        }

        override fun getDeviceList(deviceList: MutableList<Device>?) {
            // Cleared on the UI thread, after a state-2 callback already queued there has run, so
            // the refresh button accepts a new search once results arrive.
            activity.runOnUiThread {
                searching = false
                try {
                    deviceAdapter.setLoading(false)

                    refreshAnimator.cancel()

                    // A null or empty result keeps the previous list instead of clearing it.
                    if (!deviceList.isNullOrEmpty()) {
                        deviceAdapter.replaceData(deviceList)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    override fun initViews(view: View) {

        dlna = AllShareProxy.getInstance(activity)



        // New results come back through deviceListener.
        findViewById<ImageView>(R.id.ivRefresh).setOnClickListener {
            if (searching) {
                ToastUtils.show(activity, "搜索设备中,请稍后")
                return@setOnClickListener
            }
            dlna.search()
        }

        // This handler and the guide button hide and show the close icon and the help text
        // together.
        findViewById<ImageView>(R.id.ivHelpClose).setOnClickListener {
            findViewById<ImageView>(R.id.ivHelpClose).setVisible(false)
            findViewById<NestedScrollView>(R.id.nsHelpDesc).setVisible(false)
        }

        findViewById<Button>(R.id.btGuide).setOnClickListener {
            findViewById<ImageView>(R.id.ivHelpClose).setVisible(true)
            findViewById<NestedScrollView>(R.id.nsHelpDesc).setVisible(true)
        }
    }

    override fun onStart() {
        super.onStart()
        deviceAdapter.setAnimating(true)
        dlna.registerDeviceListener(deviceListener)
        dlna.search()
        Logger.logDebug("CastScreenDialog2", "onStart")
    }

    /**
     * The device listener stays registered here; it is removed only on detach.
     */
    override fun onStop() {
        super.onStop()
        deviceAdapter.setAnimating(false)
        Logger.logDebug("CastScreenDialog2", "onStop")
    }

    /**
     * Order: stop the service, stop casting on the selected device if there is one, unregister the
     * listener, then exit the proxy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        castService?.onStop()
        dlna.getmDeviceOperator().getDMSSelectedDevice()?.also {
            dlna.stop(it)
        }

        dlna.unRegisterDeviceListener(deviceListener)
        dlna.exit()
        Logger.logDebug("CastScreenDialog2", "onDetachedFromWindow")
    }

    override fun show() {
        showAt(Gravity.END, 0, 0, R.style.ScreenDialogAnimations)
    }

    override fun dismiss() {
        super.dismiss()
        deviceAdapter.stopAnimation()
        Logger.logDebug("CastScreenDialog2", "dismiss")
    }

    override fun getLayoutId(): Int {
        return R.layout.screen_dialog_cast_screen2
    }

    override fun getWidth(): Int {
        return getDimenPixelSize(R.dimen.qb_px_480)
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getDimAmount(): Float {
        return 0f
    }
}
