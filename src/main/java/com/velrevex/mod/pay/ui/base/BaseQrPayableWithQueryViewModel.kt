/*
 * Holds the QR payment state shared with BaseQrCodePayableActivity: the latest order as LiveData,
 * a cache of orders keyed by id, and handles to a coroutine job and an Rx subscription.
 * cancelQuery stops both handles and also runs in onCleared.
 */
package com.velrevex.mod.pay.ui.base

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.order.QrcodeOrder
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

abstract class BaseQrPayableWithQueryViewModel : BasePayableViewModel() {

    val orderLiveData: MutableLiveData<QrcodeOrder> by lazy {
        MutableLiveData()
    }

    /**
     * 用于记录已经生成的二维码订单
     * 避免多次点击给用户发多个二维码
     */
    val orders by lazy { mutableMapOf<Int, QrcodeOrder>() }
    var queryJob: Job? = null
    var queryDisposable: Disposable? = null

    fun cancelQuery() {
        queryJob?.apply {
            if (isActive) {
                cancel()
            }
        }
        queryDisposable?.run {
            if (!isDisposed) dispose()
        }
    }

    /**
     * Returns the live map, not a copy, so the activity's writes go straight into this cache.
     */
    fun getCachedOrders(): MutableMap<Int, QrcodeOrder> = orders

    override fun onCleared() {
        super.onCleared()
        cancelQuery()
    }

}
