/*
 * Computes the price shown for a CoursePay from the year-card choice and the user's VIP status.
 * While the view model lives, it keeps FinishOnZeroObserver attached to the app-wide
 * countDownLiveData. That observer is attached with observeForever, which has no lifecycle, so
 * onCleared must remove it.
 */
package com.velrevex.mod.pay.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel

class CoursePayViewModel(private val coursePay: CoursePay) : BaseViewModel() {

    val amountLiveData by lazy { MutableLiveData<Float>() }
    val userInfoLiveData by lazy { AppViewModel.getInstance().userInfoLiveData }
    val loginStateObserver: Observer<Int> by lazy { FinishOnZeroObserver }

    /**
     * The lazy fields are initialised on first use, so refreshAmount can read userInfoLiveData
     * here.
     */
    init {
        refreshAmount(false)
        AppViewModel.getInstance().countDownLiveData.observeForever(loginStateObserver)
    }

    /**
     * 是否年卡已被选中
     */
    fun refreshAmount(isYearCardChecked: Boolean) {
        // With the year card checked, the price is yearPrice + priceByVip whatever the VIP status.
        // Unchecked, a VIP pays priceByVip and everyone else pays price.
        amountLiveData.value = if (isYearCardChecked) {
            coursePay.yearPrice + coursePay.priceByVip
        } else {
            if (userInfoLiveData.value?.isVip == true) {
                coursePay.priceByVip
            } else {
                coursePay.price
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        AppViewModel.getInstance().countDownLiveData.removeObserver(loginStateObserver)
    }

}
