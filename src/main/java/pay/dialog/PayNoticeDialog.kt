/*
 * Shows a scrollable purchase notice: during view setup it requests the protocol keyed "purchase"
 * from the main API service, moves the result to the main thread and renders its HTML value into
 * the content text; the subscription is disposed once the dialog leaves the window.
 */
package pay.dialog

import android.content.Context
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.AnimationUtil
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.mod.pay.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.pay_dialog_pay_notice.*

class PayNoticeDialog(
    context: Context,
) : BaseDialog(context) {

    // Set in onSubscribe and disposed in onDetachedFromWindow, so a response arriving later does
    // not update detached views.
    private var disposable: Disposable? = null

    override fun initViews(view: View) {
        // Focus zoom on the confirm button is wired only when the channel config reports debug.
        if (ChannelConfig.isDebug()) {
            tv_ensure.setOnFocusChangeListener { v, hasFocus ->
                AnimationUtil.scaleView(v, hasFocus)
            }
        }
        tv_ensure.setOnClickListener {
            dismiss()
        }
        // Lets long protocol text scroll inside the fixed-height text view.
        tv_content.movementMethod = ScrollingMovementMethod.getInstance()
        ApiFactory.getMainService()
            .getProtocol("purchase")
            .compose(RxSchedulers.ioToMainTransformer())
            .subscribe(object : EntityObserver<BaseEntity<Protocol>>(
                context, true
            ) {
                override fun onServerError(exception: ApiException2) {
                    super.onServerError(exception)
                }

                override fun onSubscribe(subscription: Disposable) {
                    super.onSubscribe(subscription)
                    disposable = subscription
                }

                override fun onSuccess(entity: BaseEntity<Protocol>?) {
                    // A null entity, data or value leaves the content text unchanged.
                    entity?.data?.value?.let {
                        tv_content.text = Html.fromHtml(it)
                    }
                }
            })
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Consumes Enter and D-pad center so either key dismisses the dialog instead of being
        // passed on.
        if (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getLayoutId(): Int =
            R.layout.pay_dialog_pay_notice

    override fun getWidth(): Int =
            R.dimen.qb_px_620.getDimenPixelSize()
    override fun getHeight(): Int =
            R.dimen.qb_px_520.getDimenPixelSize()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }

    // Touching outside the dialog cancels it.
    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

}
