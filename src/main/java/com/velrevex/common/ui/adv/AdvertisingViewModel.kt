/*
 * Drives an ad splash screen: on creation it reports a first run once, then the screen can fetch
 * ad info, fall back to a loading-image list and run a one-second countdown. Results reach the
 * screen through three lazily created LiveData fields. The countdown is a chain of GlobalScope
 * coroutines, so its job is kept in a field and cancelled both on restart and in onCleared.
 */
package com.velrevex.common.ui.adv

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AdIdManager
import app.util.PrefsUtil
import com.velrevex.common.bean.AD
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdvertisingViewModel : BaseViewModel() {

    val countDown by lazy {
        MutableLiveData<Int>()
    }
    val imageUrl by lazy {
        MutableLiveData<String>()
    }
    val adInfoLive by lazy {
        MutableLiveData<AD>()
    }

    init {
        // 第一次启动上报
        val isFirst = PrefsUtil.getByExample("KEY_FIRST_RUN", true) as Boolean
        if (isFirst) reportAppDownload()
    }

    private class FirstRunCallback : Function1<BaseEntity<Any>, Unit> {
        override fun invoke(baseEntity: BaseEntity<Any>) {
            PrefsUtil.put("KEY_FIRST_RUN", false)
        }
    }

    // 上报
    fun reportAppDownload() {
        val params = Params()
        params.terminal_id = ChannelConfig.getPlatformCode()
        params.product_id = ChannelConfig.getProductCode()
        params.channel_id = ChannelConfig.getChannelId2()
        val observable = ApiFactory.getInstance().addAppDownload(params)
        subscribeEntity(observable, onSuccess = FirstRunCallback())
    }

    //获取广告
    fun loadAdvertisingList() {

        // An image cached by a previous successful fetch is shown at once, before the request
        // returns; an empty cache leaves imageUrl untouched.
        val url = PrefsUtil.getByExample("KEY_ADVERSTING", "") as String
        if (url.isNotEmpty()) {
            imageUrl.value = url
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
                imageUrl.value = it.bigimg
                PrefsUtil.put("KEY_ADVERSTING", it.bigimg)
            }
        }, onException = {
            imageUrl.value = null
            false
        })
    }

    //获取广告信息，无需展示时加载广告列表
    fun loadAdInfo() {
        val observable = ApiFactory.getMainService().getAdContent(AdIdManager.getInstance().getAdId1())
        subscribeEntity(observable, showLoading = true, onSuccess = {
            val info = it?.data?.info
            if (info != null && info.isNeedShow) {
                adInfoLive.value = info
            } else {
                loadAdvertisingList()
            }
        }, onException = {
            loadAdvertisingList()
            false
        },
                onServerError = {
                    loadAdvertisingList()
                    true
                })
    }

    //开始倒计时
    private var mCountDownJob: Job? = null
    fun startCountDown(time: Int = 5) {
        mCountDownJob?.cancel()
        countDown.postValue(time)
        // The chain stops after posting 0: startCountDown(5) posts 5, 4, 3, 2, 1, 0 one second
        // apart, and at 0 the check fails because 0 - 1 is -1.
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

}
