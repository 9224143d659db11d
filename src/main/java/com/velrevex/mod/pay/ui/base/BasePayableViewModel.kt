/*
 * Holds the item being paid for and the two LiveData channels a BasePayableActivity observes:
 * eventLiveData for PayCallback actions and stateLiveData for PayResult outcomes.
 */
package com.velrevex.mod.pay.ui.base

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.Payable
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import pay.callback.PayCallback
import pay.callback.PayResult

/**
 * 基础ViewModel
 */
abstract class BasePayableViewModel : BaseViewModel() {

    private var payable: Payable? = null

    /**
     * Stores the payable before notifying the subclass, so getPayable already returns it inside
     * onPayableChanged.
     */
    fun setPayable(payable: Payable) {
        this.payable = payable
        onPayableChanged(payable)
    }

    fun getPayable(): Payable? = payable

    abstract fun onPayableChanged(payable: Payable)


    /**
     * By default activity results are ignored; subclasses override this to read payment returns.
     */
    open fun onPayResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    val stateLiveData by lazy {
        MutableLiveData<PayResult>()
    }

    val eventLiveData by lazy {
        MutableLiveData<PayCallback>()
    }
}
