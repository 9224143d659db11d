/*
 * Holds the state for the "mine" screen. It mirrors AppViewModel's shared user and WeChat LiveData
 * into its own LiveData, reloads user info from the API and loads a short play-record preview.
 * fetchUserInfo hands the result to applyUserInfo, which stores or publishes the user, refreshes
 * WeChat info and then play records. uiState gets 1 on subscribe when animation is requested and 2
 * on every outcome. The observers registered in init are removed in onCleared.
 */
package com.velrevex.mod.user.ui.mine

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.mine.config.MineUiConfig
import app.mine.config.SettingConfigs
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.AppManager
import app.util.AppUtil
import app.util.DataUtils
import app.util.Logger
import app.util.PrefsUtil
import app.user.playrecord.PlayRecordRepository
import com.velrevex.common.bean.PlayRecord
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.BaseOpViewModel
import io.reactivex.disposables.Disposable

class MineFragmentViewModel2 : BaseOpViewModel() {
    /**
     * Set to true on every shared user emission; this class never resets or reads it.
     */
    var userInfoChanged = false

    val recordRepository by lazy {
        PlayRecordRepository()
    }

    val mineUiConfig: MineUiConfig = SettingConfigs.loginConfig

    /**
     * Exposes AppViewModel's servicesLiveData directly; this class never writes to it.
     */
    val servicesInfoLiveData: MutableLiveData<ServicesInfo?> by lazy {
        AppViewModel.getInstance().servicesLiveData
    }

    val userInfoLiveData: MutableLiveData<UserInfo> by lazy {
        MutableLiveData()
    }

    /**
     * 微信信息数据源
     */
    val wechatInfoLiveData: MutableLiveData<WechatInfo> by lazy {
        MutableLiveData()
    }

    /**
     * 播放记录数据源
     */
    val playRecordsLiveData: MutableLiveData<List<PlayRecord>?> by lazy {
        MutableLiveData()
    }

    /**
     * 是否有播放记录
     */
    val hasPlayRecords: MutableLiveData<Boolean> by lazy {
        // postValue delivers false later on the main thread, so value is null until then.
        MutableLiveData<Boolean>().apply {
            postValue(false)
        }
    }

    /**
     * 是否有更多播放记录
     */
    val hasMorePlayRecords: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            postValue(false)
        }
    }

    /**
     * 是否登录的live data
     */
    val loginStatusLiveData: MutableLiveData<Boolean> by lazy {
        // Reads the login flag once, at first access; nothing here updates it afterwards.
        MutableLiveData<Boolean>().apply {
            postValue(userInfoLiveData.value?.isLogin ?: false)
        }
    }

    /**
     * True while a fetchUserInfo request is in flight.
     */
    var isLoadingUser = false
        private set

    /**
     * Set by the page around its user refresh.
     */
    private var refreshing = false

    fun isRefreshing() = refreshing

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * Names the data binding reads: the login flag, the user and the play records.
     */
    fun getLoginFlag(): LiveData<Boolean> = loginStatusLiveData

    fun getUserInfo(): LiveData<UserInfo> = userInfoLiveData

    fun getPlayRecords(): LiveData<List<PlayRecord>?> = playRecordsLiveData

    val userObserver by lazy {
        // observeForever delivers the latest value on registration, so this can run during init if
        // shared user info already exists.
        Observer<UserInfo?> { userInfo ->
            userInfoLiveData.value = userInfo
            userInfoChanged = true

            updateWechatInfo(userInfo?.uid)

            if (ChannelConfig.hasUser()) {
                loadPromotion(2)
            }
        }
    }

    val wechatObserver by lazy {
        Observer<WechatInfo?> { wechatInfo ->
            wechatInfoLiveData.value = wechatInfo
        }
    }

    /**
     * These observers are not lifecycle-bound, so the removal in onCleared is what detaches them.
     */
    init {
        with(AppViewModel.getInstance()) {
            userInfoLiveData.observeForever(userObserver)
            wechatLiveData.observeForever(wechatObserver)
        }

        // Sets the value synchronously for this channel flag, so the user is present before any
        // observer dispatch.
        if (ChannelConfig.isCustomCommonFlag()) {
            // 需要先初始化用户信息
            userInfoLiveData.value = AppViewModel.getInstance().userInfoLiveData.value
        }
    }

    /**
     * 用户信息赋值
     */
    fun applyUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            userInfoLiveData.value = userInfo
            val userInfoDesc = "用户信息：${userInfo.isDianDu} "
            with(AppViewModel.getInstance()) {
                // 先比较下会员状态，相同就只更新缓存，不相同就通知更新
                val cachedUserInfo = apiService.getCachedUserInfo()
                // Example: cached isVip false and new isVip false means only the cache is saved;
                // with no cache, or true versus false, updateUserInfo notifies the shared state.
                if (cachedUserInfo != null && cachedUserInfo.isVip == userInfo.isVip) {
                    apiService.saveUserInfo(userInfo)
                } else {
                    updateUserInfo(userInfo)
                }
            }

            updateWechatInfo(userInfo.uid)

            // 获取播放记录
            refreshPlayRecords()
        }
    }

    /**
     * 拉取用户信息
     */
    fun fetchUserInfo(bAnim: Boolean) {
        // Without a uid in shared state, no request is made and uiState stays unchanged.
        val uid = AppViewModel.getInstance().userInfoLiveData.value?.uid
        uid?.let {
            AppViewModel.getInstance()
                .apiService.fetchUserInfo(
                    it, AppUtil.getVersionName(
                        getApplication<Application>()
                    )
                )
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(object : EntityObserver<BaseEntity<UserInfo>>() {
                    override fun onError(e: Throwable) {
                        isLoadingUser = false
                        uiState.updateState(2)
                    }

                    // applyUserInfo(null) does nothing, so only the state and the dialog change
                    // here.
                    override fun onLogout(entity: BaseEntity<*>?) {
                        isLoadingUser = false
                        uiState.updateState(2)
                        applyUserInfo(null)
                        showLoginConfirmDialog(entity?.msg)
                    }

                    override fun onServerError(exception: ApiException2?) {
                        isLoadingUser = false
                        uiState.updateState(2)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        isLoadingUser = true
                        if (bAnim) {
                            uiState.updateState(1)
                        }
                    }

                    // A null entity or null data skips applyUserInfo, but the state still becomes
                    // 2.
                    override fun onSuccess(entity: BaseEntity<UserInfo>?) {
                        isLoadingUser = false
                        entity?.data?.let {
                            applyUserInfo(it)
                        }
                        uiState.updateState(2)
                    }
                })
        }
    }

    fun checkBindPhoneRemind(showDialogBlock: () -> Unit) {
        // The stored timestamp is only logged; the dialog depends solely on hasPhone being exactly
        // false (null does not count) and on ChannelConfig.hasUser().
        val hasShowTimeStamp = PrefsUtil.getByExample("bind_phone_remind_dialog", 0L) as Long
        val phone = AppViewModel.getInstance().getHasPhone() == false
        Logger.logDebug("MineFragment", "hasShowTimeStamp=${hasShowTimeStamp}DateUtils.isToday=${DataUtils.isToday(hasShowTimeStamp)}")
        if (phone && ChannelConfig.hasUser()) {
            showDialogBlock.invoke()
        }
    }

    /**
     * 查询播放记录
     */
    fun refreshPlayRecords() {
        if (userInfoLiveData.value?.isLogin == true) {

            // Example: 3 records give hasPlayRecords true and hasMorePlayRecords true; 2 give true
            // and false; a null list counts as size 0, so both are false.
            subscribeEntity(
                recordRepository.fetchPlayRecords(1, 3),
                onSuccess = {
                    playRecordsLiveData.value = it?.data?.list
                    val size = playRecordsLiveData.value?.size ?: 0
                    hasPlayRecords.value = size > 0
                    // 拉取了满3条即认为还有更多
                    hasMorePlayRecords.value = size >= 3
                },
                onServerError = { true }
            )


        } else {
            // Without a logged-in user, the preview is cleared without any request.
            hasPlayRecords.value = false
            hasMorePlayRecords.value = false
            playRecordsLiveData.value = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        with(AppViewModel.getInstance()) {
            userInfoLiveData.removeObserver(userObserver)
            wechatLiveData.removeObserver(wechatObserver)
        }
    }

    fun updateWechatInfo(uid: String?) {
        // The fetched WeChat info is assigned at once; a disabled channel or a null uid leaves the
        // current value.
        if (!ChannelConfig.isCustomCommonFlag() && uid != null) {
            wechatInfoLiveData.value = AppViewModel.getInstance().fetchWechatInfo(uid, true)
        }
    }

    /**
     * 弹出登录失效对话框
     */
    fun showLoginConfirmDialog(msg: String?) {
        // Only a BaseActivity can show the prompt; otherwise the message is dropped.
        val activity = AppManager.getInstance().currentActivity()
        if (activity is BaseActivity) {
            activity.showLoginConfirm(msg)
        }
    }

}
