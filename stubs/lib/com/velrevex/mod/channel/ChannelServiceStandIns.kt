/*
 * Stand-ins for the channel modules that are not in the first commit (Huawei HMS, JD Edu, Unicom,
 * Ali OTT, Duer, Lenovo, Dangbei, Funshion, Mi, Mi Sound, Honor, Peasun, OPPO, Huan, Kukai): the
 * providers that ServiceLocator opens by path, with only the members the app calls. They reach no
 * vendor SDK: sign-in and launch calls are plain, pay answers unpaid (a pay page's view model
 * answers each payment not paid; a QR pay page's view model shows the QR of an order made through
 * the app's own QR order endpoint in place of the vendor's, and polls it until it is paid or the
 * page closes), ads show nothing and the launch goes on. Each call is kept in
 * ChannelServices.calls as "Service.member".
 */
package com.velrevex.mod.channel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velrevex.common.arouter.service.AliOttService
import com.velrevex.common.arouter.service.BaseIProvider
import com.velrevex.common.arouter.service.BasePayableService
import com.velrevex.common.arouter.service.DangbeiAdService
import com.velrevex.common.arouter.service.DangbeiPayService
import com.velrevex.common.arouter.service.DuerService
import com.velrevex.common.arouter.service.FunshionService
import com.velrevex.common.arouter.service.HmsNewService
import com.velrevex.common.arouter.service.HonorService
import com.velrevex.common.arouter.service.HuanService
import com.velrevex.common.arouter.service.JdEduService
import com.velrevex.common.arouter.service.KukaiPayService
import com.velrevex.common.arouter.service.LenovoService
import com.velrevex.common.arouter.service.MiService
import com.velrevex.common.arouter.service.MiSoundService
import com.velrevex.common.arouter.service.OppoService
import com.velrevex.common.arouter.service.PeasunService
import com.velrevex.common.arouter.service.UnicomService
import com.velrevex.common.bean.Payable
import com.velrevex.common.ui.adv.AdvertisingActivity2
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.pay.ui.base.BaseQrCodePayableActivity
import com.velrevex.mod.pay.ui.base.BaseQrPayableWithQueryViewModel
import app.qrcode.presenter.QrcodePayRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pay.callback.PayResult
import java.util.Collections
import java.util.concurrent.TimeUnit

/** What the channel stand-ins were asked, in order. */
object ChannelServices {
    @JvmField
    val calls: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun reset() = calls.clear()

    @JvmStatic
    fun calls(): List<String> = ArrayList(calls)
}

/** A channel provider: ARouter starts it once with init(context); init() is the module's own start. */
abstract class ChannelProvider(private val name: String) : BaseIProvider {
    protected fun record(member: String) {
        ChannelServices.calls.add("$name.$member")
    }

    override fun init(context: Context?) = record("started")

    override fun init() = record("init")
}

/** The channel's pay window model: the vendor's pay answers each payment not paid. */
class UnpaidChannelPayViewModel : com.velrevex.mod.pay.ui.base.BasePayableViewModel() {
    override fun onPayableChanged(payable: Payable) {
        stateLiveData.value = PayResult(0, "支付未完成")
    }
}

/**
 * The channel's QR pay model: the order is the app's own WeChat QR order, polled every 1.5 s until
 * the server reports it paid; a new payable or the page's end stops the polling.
 */
class ChannelQrPayViewModel : BaseQrPayableWithQueryViewModel() {
    private val repository = QrcodePayRepository()

    override fun onPayableChanged(payable: Payable) {
        cancelQuery()
        queryDisposable = repository.createQrcodeOrder("1", payable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                val order = entity.data
                if (entity.isSuccess && order != null) {
                    orderLiveData.value = order
                    poll(order.outTradeNo)
                } else {
                    stateLiveData.value = PayResult(0, entity.msg)
                }
            }, { stateLiveData.value = PayResult(0, it.message) })
    }

    private fun poll(tradeNo: String) {
        queryDisposable = Observable.interval(1500, TimeUnit.MILLISECONDS)
            .concatMap { repository.queryQrcodeOrder("1", tradeNo).onErrorResumeNext(Observable.empty()) }
            .filter { it.isSuccess }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stateLiveData.value = PayResult(1) }, {})
    }
}

/** A channel pay module: its pay window answers unpaid; its QR pay page shows an unpaid order. */
abstract class ChannelPayProvider(name: String) : ChannelProvider(name), BasePayableService {
    override fun createViewModel(activity: BaseViewBindingActivity<*>): ViewModel {
        record("createViewModel")
        return if (activity is BaseQrCodePayableActivity<*>) ViewModelProvider(activity)[ChannelQrPayViewModel::class.java]
        else ViewModelProvider(activity)[UnpaidChannelPayViewModel::class.java]
    }
}

/**
 * /mod_huawei_hd/service and /mod_huawei_tv/service: HMS sign-in and pay. initHms starts HMS's
 * sign-in screen for the login screen's result (request 8888); there is no HMS Core here, so the
 * screen's answer is whatever result it is given (see the AccountAuthManager stand-in).
 */
class HmsNewServiceStandIn : ChannelPayProvider("HmsNewService"), HmsNewService {
    override fun initHms(context: Context) {
        record("initHms")
        (context as? Activity)?.startActivityForResult(Intent("com.huawei.hms.account.signIn"), 8888)
    }

    override fun checkPayReady() = record("checkPayReady")
}

/** /mod_jd_edu/service */
class JdEduServiceStandIn : ChannelPayProvider("JdEduService"), JdEduService {
    override fun setCallback(callback: JdEduService.PayCallback?) = record("setCallback")

    override fun startPayment(callback: JdEduService.PayCallback?) = record("startPayment")
}

/** /mod_unicom/service */
class UnicomServiceStandIn : ChannelPayProvider("UnicomService"), UnicomService

/** /mod_ali_ott/service */
class AliOttServiceStandIn : ChannelPayProvider("AliOttService"), AliOttService {
    override fun launchOtt() = record("launchOtt")
}

/** /mod_duer/service */
class DuerServiceStandIn : ChannelPayProvider("DuerService"), DuerService

/** /mod_lenovo/service */
class LenovoServiceStandIn : ChannelPayProvider("LenovoService"), LenovoService

/** /mod_funshion/service */
class FunshionServiceStandIn : ChannelPayProvider("FunshionService"), FunshionService

/** /mod_mi_sound/service */
class MiSoundServiceStandIn : ChannelPayProvider("MiSoundService"), MiSoundService

/** /mod_honor/service */
class HonorServiceStandIn : ChannelPayProvider("HonorService"), HonorService

/** /mod_mi/service */
class MiServiceStandIn : ChannelPayProvider("MiService"), MiService {
    override fun queryOrder() = record("queryOrder")
}

/** /mod_oppo/service: the pay screen it would launch is the vendor's; nothing is paid. */
class OppoServiceStandIn : ChannelPayProvider("OppoService"), OppoService {
    override fun launchPay(activity: Activity) = record("launchPay")
}

/** /mod_dangbei/service/pay */
class DangbeiPayServiceStandIn : ChannelPayProvider("DangbeiPayService"), DangbeiPayService

/** /mod_kukai/service/pay */
class KukaiPayServiceStandIn : ChannelPayProvider("KukaiPayService"), KukaiPayService

/** /mod_dangbei/service/ad: there is no ad to show, so the launch ad screen goes on at once. */
class DangbeiAdServiceStandIn : ChannelProvider("DangbeiAdService"), DangbeiAdService {
    override fun loadAd(context: Context?, adListener: DangbeiAdService.AdListener?) {
        record("loadAd")
        if (context is AdvertisingActivity2) Handler(Looper.getMainLooper()).post { context.finishOnce() }
    }
}

/** /mod_huan/service: its ad container holds nothing; its pay window answers unpaid. */
class HuanServiceStandIn : ChannelPayProvider("HuanService"), HuanService {
    override fun createContainer(context: Context?, name: String?, request: HuanService.ContentRequest?): HuanService.MediaContainer {
        record("createContainer")
        return object : HuanService.MediaContainer {
            override fun release() {}

            override fun getView(): View? = null
        }
    }
}

/** /mod_peasun/service: the set-top box's voice assistant. */
class PeasunServiceStandIn : ChannelProvider("PeasunService"), PeasunService
