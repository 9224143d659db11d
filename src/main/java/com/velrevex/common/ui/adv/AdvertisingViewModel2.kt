/*
 * Variant of the ad splash logic that shows promotions first and otherwise falls back to a cached
 * or fetched loading image. It also runs a one-second countdown and gates entry on the privacy
 * agreement. Its LiveData fields are private and reach the screen only through getter methods. The
 * countdown runs as a GlobalScope coroutine chain, so its job is cancelled on restart and in
 * onCleared. Privacy results are written into the shared login-state LiveData of AppViewModel.
 */
package com.velrevex.common.ui.adv

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account.promotion.PromotionApi
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AppManager
import app.util.PrefsUtil
import app.util.PrivacyFlow
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvertisingViewModel2 : BaseViewModel() {

    val promotionApi by lazy {
        PromotionApi()
    }
    private val countDownLive by lazy {
        MutableLiveData<Int>()
    }
    private val imageUrlLive by lazy {
        MutableLiveData<String>()
    }
    private val adInfoLive by lazy {
        MutableLiveData<AD>()
    }
    private val promotionsLive by lazy {
        MutableLiveData<List<AdPromotion>>()
    }

    fun getPromotions(): MutableLiveData<List<AdPromotion>> {
        return promotionsLive
    }

    fun getCountDown(): MutableLiveData<Int> {
        return countDownLive
    }

    fun getImageUrl(): MutableLiveData<String> {
        return imageUrlLive
    }

    /**
     * This assigns value directly, so it must run on the main thread; both failure paths of
     * loadAdvertisingList use it to drop any cached image already shown.
     */
    fun clearImageUrl() {
        imageUrlLive.value = null
    }

    //获取广告
    fun loadAdvertisingList() {

        val url = PrefsUtil.getByExample("KEY_ADVERSTING", "") as String
        if (url.isNotEmpty()) {
            imageUrlLive.value = url
        }

        val params = Params()
        params.page = 1.toString()
        params.limits = "50"
        params.terminal_id = ChannelConfig.getPlatformCode()
        params.product_id = ChannelConfig.getProductCode()
        params.channel_id = ChannelConfig.getChannelId2()
        val observable = ApiFactory.getInstance().getLoadingList(params)
        subscribeEntity(observable, showLoading = true, onSuccess = { response ->
            response?.data?.list?.forEach {
                // The last item in the list wins and replaces the cached image under the same key.
                imageUrlLive.value = it.bigimg
                PrefsUtil.put("KEY_ADVERSTING", it.bigimg)
            }
        }, onException = {
            clearImageUrl()
            false
        }, onServerError = {
            clearImageUrl()
            true
        })
    }

    // 获取推广数据，为空时加载广告列表
    fun loadPromotions() {
        val observable = promotionApi.fetchPromotionList()
        subscribeEntity(observable, showLoading = true, onSuccess = {
            it?.data?.apply {
                if (this.isEmpty()) loadAdvertisingList()
                else promotionsLive.value = this
            }
        }, onException = {
            loadAdvertisingList()
            false
        }, onServerError = {
            loadAdvertisingList()
            true
        })
    }

    //开始倒计时
    private var mCountDownJob: Job? = null
    fun startCountDown(time: Int = 5) {
        mCountDownJob?.cancel()
        getCountDown().postValue(time)
        // Same stop rule as the countdown in AdvertisingViewModel: startCountDown(3) posts 3, 2,
        // 1, 0 and schedules nothing after 0.
        if (time - 1 >= 0) {
            mCountDownJob = GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                startCountDown(time - 1)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mCountDownJob?.cancel()
    }

    fun setAgreed(agree: Boolean = true) {
        // This writes the agreement result into the app-wide login-state LiveData; because it sets
        // value directly, it requires the main thread.
        AppViewModel.getInstance().loginStateLiveData.value = agree
    }

    // 检查用户隐私协议，context 为空或检查出错时按未同意回调
    fun checkPrivacy(context: Context?, onClickBlock: (Boolean) -> Unit) {
        // With a null context no flow is built, so the forced unwrap below throws and the catch
        // reports false to onClickBlock.
        val privacyFlow = context?.let {
            PrivacyFlow(
                it, false,
                callback = { p0 ->
                    when {
                        p0 -> {
                            setAgreed()
                            onClickBlock.invoke(true)
                        }
                        // For these two channel ids, declining exits the whole app instead of
                        // reporting false to the caller.
                        ChannelConfig.getChannelId2() == "143" || ChannelConfig.getChannelId2() == "167" -> {
                            AppManager.getInstance().exitApp()
                        }
                        else -> {
                            onClickBlock.invoke(false)
                            setAgreed(false)
                        }
                    }
                }
            )
        }
        try {
            privacyFlow!!.checkUserPrivacy()
        } catch (e: Exception) {
            e.printStackTrace()
            onClickBlock.invoke(false)
            setAgreed(false)
        }
    }

}
