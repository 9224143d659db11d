/*
 * Mirrors the app-wide user and WeChat LiveData from AppViewModel into screen-level LiveData
 * through forever observers, which are registered in init and removed in onCleared. Each user
 * change also refreshes the WeChat info, except on DongGuan or immersive channels. loadPlayRecords
 * fills the play-record list only for a logged-in user.
 */
package com.velrevex.mod.user.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.user.playrecord.PlayRecordRepository
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel

class MineFragmentViewModel : BaseViewModel() {
    val service by lazy { PlayRecordRepository() }

    /**
     * 用户信息
     */
    val userInfoLive: MutableLiveData<UserInfo?> by lazy { MutableLiveData() }

    val userObserver: Observer<UserInfo?> by lazy { Observer<UserInfo?> { info: UserInfo? ->
        userInfoLive.value = info
        // 获取微信
        if (info == null) return@Observer
        info.uid ?: return@Observer
        val channelConfig = ChannelConfig
        if (!channelConfig.isCustomCommonFlag()) {
            wechatInfoLive.value = AppViewModel.instance.fetchWechatInfo(info.uid ?: return@Observer, true)
        }
    } }
    val playRecordsLive: MutableLiveData<List<PlayRecord>?> by lazy { MutableLiveData() }
    val wechatInfoLive: MutableLiveData<WechatInfo?> by lazy { MutableLiveData<WechatInfo?>() }

    val wechatObserver: Observer<WechatInfo?> by lazy {
        Observer<WechatInfo?> { info: WechatInfo? ->
            wechatInfoLive.value = info
        }
    }

    val servicesInfoLive: MutableLiveData<ServicesInfo?> by lazy { AppViewModel.instance.servicesLiveData }

    /*
     * The names the mine page's data binding reads the play records and WeChat info under.
     */
    fun getHistory() = playRecordsLive
    fun getWechatInfo() = wechatInfoLive

    /**
     * This block must come after the delegates above, because observeForever can deliver the
     * current value at once into userInfoLive and wechatInfoLive.
     */
    init {
        val appViewModel = AppViewModel.instance
        appViewModel.userInfoLiveData.observeForever(userObserver)
        userInfoLive.value = appViewModel.userInfoLiveData.value
        appViewModel.wechatLiveData.observeForever(wechatObserver)
    }

    val hasMoreRecordsLive by lazy { MutableLiveData<Boolean?>().also {
        it.postValue(false)
    } }

    /**
     * The value is computed once, on first access, from the user held at that moment. Nothing
     * shown updates it afterwards.
     */
    val loggedInLive by lazy { MutableLiveData<Boolean?>().also {
        it.postValue(userInfoLive.value?.isLogin()?:false)
    } }

    fun loadPlayRecords() {
        val userInfo = userInfoLive.value
        if (userInfo != null && userInfo.isLogin()) {
            subscribeEntity(service.fetchPlayRecords(1, 3), onSuccess = {
                playRecordsLive.value = it?.data?.list
                // This is true only when at least three records come back. For example, 3 records
                // give true and 2 give false.
                hasMoreRecordsLive.value = playRecordsLive.value != null && (playRecordsLive.value?.size ?: 0) >= 3
            })
        } else {
            hasMoreRecordsLive.value = false
            playRecordsLive.value = null
        }
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle. Without this removal,
     * AppViewModel would keep calling into this ViewModel after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        val appViewModel = AppViewModel.instance
        appViewModel.userInfoLiveData.removeObserver(userObserver)
        appViewModel.wechatLiveData.removeObserver(wechatObserver)
    }
}
