/*
 * Shows a payment QR code and reuses orders already created for this page, so tapping pay again
 * does not produce a second code. startQrPay looks up the order for orderId in the view model's
 * cache. On a hit, it shows that order. On a miss, it hands the payable to the view model instead.
 * initView observes orderLiveData, and each order it receives is shown and stored in that same
 * cache under orderId.
 */
package com.velrevex.mod.pay.ui.base

import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.image.glide.GlideImageLoader
import com.velrevex.common.bean.Payable
import com.velrevex.common.bean.order.QrcodeOrder

/**
 * 二维码支付页面基类
 */
abstract class BaseQrCodePayableActivity<VB : ViewDataBinding>(
    @LayoutRes layoutResID: Int
) : BasePayableActivity<VB>(layoutResID) {

    abstract fun getOrderId(): Int
    abstract fun getQrImageView(): ImageView

    /**
     * The getter runs on every access and throws if the page's view model is not this subtype, so
     * initView fails at once on a wrong setup.
     */
    val queryViewModel: BaseQrPayableWithQueryViewModel
        get() =if (getViewModel() is BaseQrPayableWithQueryViewModel) {
            getViewModel() as BaseQrPayableWithQueryViewModel
        } else throw Exception("此处ViewModel必须继承自BaseQrPayableWithQueryViewModel")

    fun getOrderMap(): MutableMap<Int, QrcodeOrder> {
        return queryViewModel.getCachedOrders()
    }

    fun startQrPay(payable: Payable) {
        val order = getOrderMap()[getOrderId()]
        if (order != null) {
            showQrCode(order)
        } else {
            getViewModel()?.setPayable(payable)
        }
    }

    fun showQrCode(order: QrcodeOrder) {
        // A bitmap order is drawn directly; any other order has its payUrl loaded into the same
        // ImageView through the Glide loader.
        if (order.isBitmapQrCode) {
            getQrImageView().setImageBitmap(order.qrCodeBitmap)
        } else {
            GlideImageLoader.getLazyInstance().load2(getQrImageView(), order.payUrl)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val model = queryViewModel
        // The observer is registered before super.initView runs.
        model.orderLiveData.observe(this) {
            showQrCode(it)
            model.getCachedOrders()[getOrderId()] = it
        }
        super.initView(savedInstanceState)
    }

}
