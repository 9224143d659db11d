/*
 * Holds the settings screen's state: the user profile, the WeChat binding, the hide switch and the
 * support contact. The init block seeds this state from the shared AppViewModel, then refreshes it
 * from the server. The repositories and most LiveData are created lazily on first access. Changes
 * go through subscribeEntity and, on success, either update LiveData or fetch the profile again.
 * phone and wechatNickname keep the last accepted values, so a refresh called with a callback can
 * report a change without touching LiveData.
 */
package com.velrevex.mod.user.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.AccountApi
import app.channel.ChannelConfig
import app.mine.config.SettingConfigs
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.user.profile.UserRepository
import app.util.AppManager
import app.util.AppUtil
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import wechat.login.support.WxApiHelper

class SettingsViewModel : BaseViewModel() {
    private val userRepoLazy = lazy { AccountApi() }
    private val settingRepoLazy = lazy { UserRepository() }
    private val servicesLiveDataLazy = lazy { AppViewModel.getInstance().servicesLiveData }
    val hideLiveData = MutableLiveData<Boolean>()
    private val wechatLiveDataLazy = lazy { MutableLiveData<WechatInfo>() }
    private val userLiveDataLazy = lazy { MutableLiveData<UserInfo>() }
    val configStore = SettingConfigs.settingUiConfig

    private val userRepository: AccountApi
        get() = userRepoLazy.value

    private val settingRepository: UserRepository
        get() = settingRepoLazy.value

    val servicesLiveData: MutableLiveData<ServicesInfo?>
        get() = servicesLiveDataLazy.value

    val userLiveData: MutableLiveData<UserInfo>
        get() = userLiveDataLazy.value

    val wechatLiveData: MutableLiveData<WechatInfo>
        get() = wechatLiveDataLazy.value

    var phone: String? = null

    /*
     * The names the settings screen's data binding reads.
     */
    fun getCodeImageUrl() = getServiceContact()
    fun getSettingUiConfig() = configStore
    fun getUserInfoData(): LiveData<UserInfo> = userLiveData
    fun getWechatInfoData(): LiveData<WechatInfo> = wechatLiveData
    fun getServicesInfoData(): LiveData<ServicesInfo?> = servicesLiveData
    fun getHideEyeData(): LiveData<Boolean> = hideLiveData
    fun isCodeTipHidden() = ChannelConfig.isDebug()

    var wechatNickname: String? = null

    /**
     * The cached profile and WeChat info are copied in before refreshUserInfo runs. The
     * uncallbacked refresh then overwrites userLiveData and phone once the server replies.
     */
    init {
        userLiveData.value = AppViewModel.getInstance().userInfoLiveData.value
        phone = userLiveData.value?.phone
        wechatLiveData.value = AppViewModel.getInstance().wechatLiveData.value
        val wechat = wechatLiveData.value
        wechatNickname = wechat?.nickname
        refreshUserInfo()
    }

    /**
     * When updateNickname returns null, no request is sent. On success the profile is fetched
     * again without a callback, so userLiveData picks up the new name.
     */
    fun changeNickname(nickname: String) {
        settingRepository.updateNickname(nickname)?.let {
            subscribeEntity(it,
                onSuccess = {
                    refreshUserInfo()
                    uiState.updateState(3, "修改成功")
                }
            )
        }
    }

    /**
     * hideLiveData holds the inverse of the server's isHide, so isHide true is stored as false. A
     * reply without data leaves the value unchanged.
     */
    fun loadHideState() {
        subscribeEntity(settingRepository.fetchUserSetting(),
            onSuccess = { entity ->
                if (entity?.data != null) {
                    hideLiveData.value = !entity.data.isHide
                }
            }
        )
    }

    /**
     * Does nothing until loadHideState has set a value. The current value is sent to updateSwitch,
     * and on success it is flipped locally, for example true becomes false.
     */
    fun toggleHide() {
        hideLiveData.value?.let {
            subscribeEntity(settingRepository.updateSwitch(it),
                onSuccess = {
                    hideLiveData.value = !hideLiveData.value!!
                }
            )
        }
    }

    /**
     * Debug channels get customerCode. Otherwise the result is wxServiceIcon when WeChat is
     * available, else wxServiceQrCode. It is null while the services info has not loaded.
     */
    fun getServiceContact(): String? {
        servicesLiveData.value?.let {
            return if (ChannelConfig.isDebug()) it.customerCode else
                if (isCustomerServiceEnabled()) it.wxServiceIcon else it.wxServiceQrCode
        }
        return null
    }

    fun isPhoneBound(): Boolean {
        return userLiveData.value?.isBindPhone ?: false
    }

    fun isWechatBound(): Boolean {
        return wechatLiveData.value?.isBind ?: false
    }

    fun isCustomerServiceEnabled(): Boolean {
        return WxApiHelper.getInstance().checkWxAvailable(false)
    }

    /**
     * The message is shown only when the top activity is a BaseActivity; otherwise it is dropped.
     */
    private fun showMessage(message: String?) {
        val activity = AppManager.getInstance().topActivity
        if (activity != null && activity is BaseActivity) {
            activity.showLoginConfirm(message)
        }
    }

    /**
     * The uid comes from the shared AppViewModel, not from userLiveData. Without a uid, no request
     * is made and the callback never runs. With a callback, only the phone is compared and nothing
     * is stored: a cached "A" against a server "B" invokes true and leaves phone as "A".
     */
    fun refreshUserInfo(callback: ((Boolean) -> Unit)? = null) {
        AppViewModel.getInstance().userInfoLiveData.value?.uid?.let {
            userRepository.fetchUserInfo(it, AppUtil.getVersionName(application))
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(object : EntityObserver<BaseEntity<UserInfo>>() {
                    override fun onLogout(entity: BaseEntity<*>?) {
                        super.onLogout(entity)
                        showMessage(entity?.msg)
                    }

                    override fun onServerError(error: ApiException2?) {
                        super.onServerError(error)
                    }

                    // Transport errors are swallowed here, so a given callback is not invoked.
                    override fun onError(e: Throwable) {
                    }

                    override fun onSuccess(result: BaseEntity<UserInfo>?) {
                        result?.data?.let {
                            if (null != callback) {
                                // reports whether the bound phone changed
                                callback.invoke(phone != it.phone)
                            } else {
                                // The live value, the cached phone and the saved copy are all
                                // updated from the same reply, keeping later phone comparisons
                                // consistent.
                                userLiveData.value = it
                                phone = it.phone
                                userRepository.saveUserInfo(it)
                                "用户昵称：${userLiveData.value?.nickname}"
                                "昵称：${userLiveData.value?.name}"
                                "微信昵称：${userLiveData.value?.username}"
                            }
                        }
                    }
                })
        }
    }

    /**
     * Skipped when userLiveData is null or WeChat binding is disabled by the channel. A callback
     * receives whether the nickname differs from the cached one.
     */
    fun refreshWechatInfo(callback: ((Boolean) -> Unit)? = null) {
        userLiveData.value?.let { userInfo ->
            if (ChannelConfig.isCustomCommonFlag()) return
            userRepository.fetchWechatInfo(userInfo.uid)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(object : EntityObserver<Entity<WechatInfo>>() {
                    override fun onSuccess(result: Entity<WechatInfo>) {
                        result.data?.let {
                            if (null != callback) {
                                // reports whether the bound WeChat account changed
                                callback.invoke(wechatNickname!=it.nickname)
                            } else {
                                wechatLiveData.value = it
                                wechatNickname = it.nickname
                                userRepository.saveWechatInfo(it)
                            }
                        }
                    }

                    override fun onLogout(entity: BaseEntity<*>?) {
                        super.onLogout(entity)
                        showMessage(entity?.msg)
                    }

                    // A server error clears the WeChat info and reports false to any callback.
                    override fun onServerError(error: ApiException2?) {
                        super.onServerError(error)
                        wechatLiveData.value = null
                        callback?.invoke(false)
                    }
                })
        }
    }
}
