/*
 * Chooses which pay window activity to open and reads back its result. When the base class reports
 * a new payable, onPayableChanged publishes one lazily built PayCallback to payAction. When that
 * callback's onPay runs, it picks a QR-code or app-pay activity from the debug flag,
 * launchAllowed, the channel and portrait, then starts it for result with the payable attached.
 * onPayResult sets payResult on success, or clears launchAllowed on result 1002 so the next launch
 * takes the QR-code branch.
 */
package com.velrevex.mod.pay.viewmodel

import android.app.Activity
import android.content.Intent
import app.ads.ifElse
import app.channel.ChannelConfig
import com.velrevex.common.bean.Payable
import com.velrevex.mod.pay.ui.base.BasePayableActivity
import com.velrevex.mod.pay.ui.base.BasePayableViewModel
import com.velrevex.mod.pay.ui.window.BaseWindowPayableActivity
import com.velrevex.mod.pay.ui.window.app.AppPayActivity
import com.velrevex.mod.pay.ui.window.app.AppPayPortraitActivity
import com.velrevex.mod.pay.ui.window.qrcode.QrCodeAliPayActivity
import com.velrevex.mod.pay.ui.window.qrcode.QrCodePayActivity
import com.velrevex.mod.pay.ui.window.qrcode.QrCodePayPortraitActivity
import com.velrevex.mod.pay.ui.window.qrcode.custom.CustomQrCodePayActivity
import pay.callback.PayCallback
import pay.callback.PayResult

class DefaultPayableViewModel(
    private val portrait: Boolean = false
) : BasePayableViewModel() {

    /**
     * Starts true and only onPayResult changes it; while false, onPay always opens a QR-code
     * activity, even outside debug builds.
     */
    private var launchAllowed = true

    private val launcherLazy = lazy {
        object : PayCallback {
            override fun onPay(activity: BasePayableActivity<*>) {
                // Example: outside debug, with launchAllowed true and channel TIANMAO_JL, this
                // gives QrCodeAliPayActivity; after a 1002 result the same setup gives
                // QrCodePayActivity or its portrait variant, or CustomQrCodePayActivity when the
                // channel id is "134".
                val cls: Class<*> = when {
                    ChannelConfig.isDebug() || !launchAllowed -> {
                        when (ChannelConfig.getChannelId()) {
                            "134" -> CustomQrCodePayActivity::class.java
                            else -> ifElse(portrait, 
                                QrCodePayPortraitActivity::class.java,
                                QrCodePayActivity::class.java
                            )
                        }
                    }
                    else -> when (ChannelConfig.getChannel()) {
                        ChannelConfig.Channel.TONGXIN,
                        ChannelConfig.Channel.MI_SOUND,
                        ChannelConfig.Channel.CUSTOM_YIBAIFEN,
                        ChannelConfig.Channel.BOSHILIAN -> QrCodePayActivity::class.java
                        ChannelConfig.Channel.TIANMAO_JL -> QrCodeAliPayActivity::class.java
                        else -> ifElse(portrait, 
                            AppPayPortraitActivity::class.java,
                            AppPayActivity::class.java
                        )
                    }
                }
                // REQUEST_PAY is what lets onPayResult recognise this window's result; payable is
                // read from the view model at launch time, not when the callback was built.
                activity.startActivityForResult(
                    Intent(activity, cls)
                        .let { intent ->
                            BaseWindowPayableActivity.putPayable(
                                intent,
                                this@DefaultPayableViewModel.getPayable()
                            )
                        },
                    REQUEST_PAY
                )
            }
        }
    }
    private val launcher
        get() = launcherLazy.value

    override fun onPayableChanged(payable: Payable) {
        // The same callback instance is published on every change, and the parameter goes unused
        // because onPay reads the view model's payable when it runs.
        eventLiveData.value = launcher
    }

    override fun onPayResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onPayResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PAY -> when (resultCode) {
                Activity.RESULT_OK -> {
                    stateLiveData.value = PayResult(1)
                }
                // Reopen the pay window on the QR code path
                1002 -> {
                    launchAllowed = false
                    getPayable()?.let { onPayableChanged(it) }
                }
                else -> {
                    // Any other result, including a cancel, restores the channel-based choice for
                    // the next launch.
                    launchAllowed = true
                }
            }
        }
    }

    private companion object {
        private const val REQUEST_PAY = 1001
    }
}
