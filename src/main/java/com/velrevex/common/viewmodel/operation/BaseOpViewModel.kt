/*
 * Gives view models a shared promotion feed. loadPromotion requests float ads (show type 3) for
 * the caller's location (1 home, 2 mine, 3 pay), and posts only the first item of a non-empty
 * result to promotionLiveData.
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
                showType = 3,
                location = cntType
            ), onSuccess = {
                val data = it?.data
                if (!data.isNullOrEmpty()) {
                    // A null or empty list leaves the previous value in place, so observers get
                    // nothing new.
                    promotionLiveData.value = data[0]
                }
            }
        )
    }
}
