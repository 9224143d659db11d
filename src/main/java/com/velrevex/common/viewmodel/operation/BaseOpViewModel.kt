/*
 * Gives view models a shared promotion feed. loadPromotion requests ad promotions for location 3
 * with the caller's content type, and posts only the first item of a non-empty result to
 * promotionLiveData.
 */
package com.velrevex.common.viewmodel.operation

import androidx.lifecycle.MutableLiveData
import app.network.ApiFactory
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.ui.base.mvvm.BaseViewModel

open class BaseOpViewModel : BaseViewModel() {
    val promotionLiveData: MutableLiveData<AdPromotion> by lazy { MutableLiveData<AdPromotion>() }
    /**
     * 获取广告推广
     */
    fun loadPromotion(cntType: Int) {
        subscribeEntity(
            ApiFactory.getMainService().getAdPromotion(
                location = 3,
                cntType = cntType
            ), isSuccess = {
                val data = it?.data
                if (!data.isNullOrEmpty()) {
                    // A null or empty list leaves the previous value in place, so observers get
                    // nothing new.
                    promotionLiveData.value = data[0]
                }
            }, autoDispose = true, isAlive = { true }
        )
    }
}
