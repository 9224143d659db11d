/*
 * Holds the VIP payment page state. It mirrors the shared AppViewModel's user and WeChat info into
 * its own LiveData, and it loads the VIP price list into vipPageLiveData when it is created.
 * Whenever a user with a uid arrives, the WeChat info for that uid is fetched and stored too. The
 * observers added with observeForever in init must be removed in onCleared, because the
 * AppViewModel singleton lives longer than this object.
 */
package com.velrevex.mod.pay.ui.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.network.ApiFactory
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.BaseOpViewModel

class VipPayViewModel : BaseOpViewModel() {

    val userInfoLiveData: MutableLiveData<UserInfo> by lazy { MutableLiveData() }
    val userInfoObserver by lazy {
        Observer<UserInfo?> {
            userInfoLiveData.value = it
            it?.uid?.let { uid ->
                wechatInfoLiveData.value = AppViewModel.getInstance().fetchWechatInfo(uid)
            }
        }
    }

    val vipPageLiveData: MutableLiveData<VipPageInfo> by lazy { MutableLiveData() }

    val wechatInfoLiveData: MutableLiveData<WechatInfo> by lazy { MutableLiveData() }
    val wechatInfoObserver by lazy {
        Observer<WechatInfo?> {
            wechatInfoLiveData.value = it
        }
    }

    init {
        AppViewModel.getInstance().userInfoLiveData.observeForever(userInfoObserver)
        // This runs after the observer is registered, so any user that observeForever has already
        // replayed is overwritten with the current user from the API service.
        userInfoLiveData.value = AppViewModel.getInstance().apiService.getCachedUserInfo()

        AppViewModel.getInstance().wechatLiveData.observeForever(wechatInfoObserver)
        loadVipPage()
    }

    override fun onCleared() {
        super.onCleared()
        // Without these removals the singleton's LiveData would keep both observers, and through
        // them this ViewModel, after it is cleared.
        AppViewModel.getInstance().userInfoLiveData.removeObserver(userInfoObserver)
        AppViewModel.getInstance().wechatLiveData.removeObserver(wechatInfoObserver)
    }

    fun loadVipPage() {
        val mainService = ApiFactory.getMainService()
        subscribeEntity(mainService.getVipPriceList(), onSuccess = { entity ->
            if (entity != null) {
                val data = entity.data
                if (data != null) {
                    // Attach each promotion gift to the set meal it belongs to
                    data.setMeals?.forEach { setMeal ->
                        data.promotionAccess?.giveGift?.forEach {
                            // A gift with a null or empty vipId never matches. If several gifts
                            // share one meal's id, the last one in the list wins.
                            if (!it.vipId.isNullOrEmpty() && it.vipId == setMeal.id) {
                                setMeal.giveGift = it
                            }
                        }
                    }
                    vipPageLiveData.value = data
                }
            }
        })
    }

}
