/*
 * Shows a side panel listing cast devices found by CastScreenService2. From it the user can pick a
 * device, scan a QR code, open an install guide or restart the search. onStart registers the
 * search callback and starts browsing, and onStop unregisters it and stops browsing, so results
 * arrive only while the panel is visible. Tapping a device plays the listener's video URL on it.
 * When the service reports the selected device, a controller dialog opens, and exiting that
 * controller dismisses this panel. The adapter, the animator and the child dialogs are all built
 * lazily on first use.
 */
package app.castscreen.ui

import android.animation.Animator
import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimenPixelSize
import app.castscreen.CastScreenServiceImpl
import app.dialog.ui.BaseDialog
import app.zenleren.util.CastScreenListener
import app.zenleren.util.CastScreenService2
import app.route.Router
import app.util.AnimationUtil
import app.util.CameraUtil
import app.util.ToastUtils
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.mod.castscreen.R
import com.velrevex.mod.castscreen.dialog.LeboInstallDialog
import com.velrevex.mod.castscreen.dialog.NonDeviceDialog
import com.velrevex.mod.castscreen.dialog.adapter.DeviceAdapter
import kotlinx.android.synthetic.main.screen_dialog_cast_screen.*

class CastDialog(private val activity: Activity) : BaseDialog(activity) {

    // Source of the video URL to cast. Device taps do nothing while it is null or while it returns
    // null.
    var listener: CastScreenService.CastMedia? = null

    override fun getLayoutId(): Int {
        return R.layout.screen_dialog_cast_screen
    }

    // The first access also attaches the adapter to rvDevice, so the layout must already be
    // inflated before onStart or dismiss touches it.
    private val deviceAdapterLazy = lazy {
        DeviceAdapter(activity).apply {
            rvDevice.layoutManager = LinearLayoutManager(activity)
            rvDevice.adapter = this
            setOnItemClickListener(object : ItemClickListener<LelinkServiceInfo> {
                override fun onItemClick(item: LelinkServiceInfo, position: Int) {
                    listener?.getVideoUrl()?.let {
                        CastScreenService2.instance.play(item, it)
                    }
                }
            })
        }
    }

    private val deviceAdapter: DeviceAdapter by deviceAdapterLazy

    private val refreshAnimatorLazy = lazy {
        // A single 2000 ms rotation of ivRefresh, shared by every browsing toggle.
        AnimationUtil.createRotationAnimator(ivRefresh, true, 2000L)
    }

    private val refreshAnimator: Animator by refreshAnimatorLazy

    override fun initViews(view: View) {
        tvScan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The scan page is opened with CastScreenServiceImpl.requestCode so the host can
                // match the result in that service's handleActivityResult.
                CameraUtil.checkCameraPermission(activity, object :
                    CameraUtil.PermissionCallback {
                    override fun onResult(granted: Boolean) {
                        if (!granted) {
                            ToastUtils.showErrorToast(activity, "请先授予摄像头权限")
                        } else {
                            // 跳转到扫码页面
                            Router.create()
                                .withActivity(activity, CastScreenServiceImpl.requestCode)
                                .openPage("/mod_cast_screen/capture")
                        }
                    }
                })
            }
        })

        btGuide.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                installDialog.show()
            }
        })

        ivRefresh.setOnClickListener(RefreshClickListener)
    }

    override fun getWidth(): Int {
        return getDimenPixelSize(R.dimen.qb_px_480)
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    // The background is not dimmed, and a touch outside the panel closes it.
    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }


    override fun dismiss() {
        super.dismiss()
        // The adapter animation is stopped after dismissal. This also creates the lazy adapter if
        // it did not exist yet.
        deviceAdapter.stopAnimation()
    }

    override fun onStart() {
        super.onStart()
        deviceAdapter.setAnimating(true)
        CastScreenService2.instance.setListener(searchCallback)
        CastScreenService2.instance.startBrowse2()
    }

    override fun onStop() {
        super.onStop()
        deviceAdapter.setAnimating(false)
        CastScreenService2.instance.setListener(null)
        CastScreenService2.instance.stopBrowse2()
    }

    override fun show() {
        showAt(Gravity.END, 0, 0, R.style.ScreenDialogAnimations)
    }

    private val nonDeviceDialogLazy = lazy {
        NonDeviceDialog(context)
    }

    private val nonDeviceDialog: NonDeviceDialog by nonDeviceDialogLazy

    private val searchCallbackLazy = lazy {
        object :
            CastScreenListener {
            override fun onBrowseResult(
                result: List<LelinkServiceInfo?>?,
                isEmpty: Boolean,
                msg: String?
            ) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(activity, msg)
                }
                // The list is replaced even when result is null or empty.
                deviceAdapter.replaceData(result)
                // canDismiss works as a one-shot latch. The empty-result dialog shows once, then
                // stays off until browsing starts again and onBrowsingChanged(true) re-arms it.
                if (result == null || result.isEmpty()) {
                    if (nonDeviceDialog.canDismiss) {
                        nonDeviceDialog.show()
                        nonDeviceDialog.canDismiss = false
                    }
                }
            }

            override fun onPlayResult(item: LelinkServiceInfo?, isPlaying: Boolean, msg: String?) {
                if (!msg.isNullOrEmpty()) {
                    ToastUtils.showErrorToast(activity, msg)
                }
            }

            override fun onConnectStateChanged(item: LelinkServiceInfo, isConnected: Boolean) {
            }

            override fun onDeviceSelected(device: LelinkServiceInfo) {
                // The device name is updated on every selection. The controller opens, and the
                // listener's onStart fires, only when the controller is not already showing, so
                // repeated selections do not restart it.
                castManager.setDeviceName(device.name)
                if (!castManager.isShowing) {
                    castManager.show()
                    listener?.onStart()
                }
            }

            override fun onBrowsingChanged(browsing: Boolean) {
                // The loading flag and the refresh spin both follow the service's browsing state,
                // and cancel stops the spin as soon as browsing ends.
                deviceAdapter.isLoading = browsing
                if (browsing) {
                    refreshAnimator.start()
                } else {
                    refreshAnimator.cancel()
                }
                if (browsing) {
                    nonDeviceDialog.canDismiss = true
                }
            }
        }
    }

    private val searchCallback: CastScreenListener by searchCallbackLazy

    private val installDialogLazy = lazy {
        LeboInstallDialog(activity)
    }

    private val installDialog: LeboInstallDialog by installDialogLazy

    private val castManagerLazy = lazy {
        // Exiting the controller dismisses this panel, which also stops the adapter animation
        // through dismiss().
        LinkControllerDialog(activity, object : LinkControllerDialog.DismissListener {
            override fun onExit() {
                this@CastDialog.dismiss()
            }
        })
    }

    private val castManager: LinkControllerDialog by castManagerLazy

    // A stateless object shared by every panel; a tap simply asks the service to browse again.
    object RefreshClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            CastScreenService2.instance.startBrowse2()
        }
    }
}
