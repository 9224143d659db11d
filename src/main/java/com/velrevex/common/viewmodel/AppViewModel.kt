/*
 * Keeps the app-wide login state (user, services and WeChat info) in LiveData, seeded from the
 * cache that AccountApi reads and writes, and refreshes it over the network through RxJava calls
 * whose results are delivered on the main thread. The companion `init` builds one shared instance
 * that other code reaches through `requireInstance`. `silentLogin` is the central flow: it either
 * refreshes today's session through `fetchUserInfo` or registers the device id, stores the
 * returned tokens and user through `updateUserInfo`, and on failure shows a dialog whose retry
 * calls `silentLogin` again. A separate one-second countdown publishes remaining seconds into
 * `countDownLiveData`.
 */
package com.velrevex.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.account.AccountApi
import app.ads.noColon as removeColons
import app.channel.ChannelConfig
import app.dialog.InitDialog
import app.dialog.InitDialog2
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.route.Router
import app.util.AppManager
import app.util.AppUtil
import app.util.DataUtils
import app.util.Logger
import app.util.MacAddressUtil
import app.util.NetworkUtil
import app.util.PrefsUtil
import app.util.ToastUtils
import com.velrevex.common.bean.AppUpdate
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.bean.ServicesInfo
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.WechatInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.Entity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AppViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Fallback tokens, used only when the current UserInfo has no token of its own;
     * `updateUserInfo(null)` resets both.
     */
    private var oldToken: String? = null
    private var token: String? = null


    /**
     * The lazy holders are created on first access; the init block below touches the first three
     * right away.
     */
    val userInfoLiveData : MutableLiveData<UserInfo? > by lazy { MutableLiveData() }
    val servicesLiveData : MutableLiveData<ServicesInfo? > by lazy { MutableLiveData() }
    val wechatLiveData : MutableLiveData<WechatInfo? > by lazy { MutableLiveData() }

    val loginStateLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Holds the remaining seconds while a countdown runs; `cancelCountDown` sets it to -1.
     */
    val countDownLiveData : MutableLiveData<Int> by lazy { MutableLiveData() }
    val loadingLiveData : MutableLiveData<Boolean> by lazy { MutableLiveData() }
    /**
     * Must hold a non-empty device id before a non-refresh `silentLogin`, otherwise that call only
     * shows a toast and returns.
     */
    val deviceIdLiveData : MutableLiveData<String> by lazy { MutableLiveData() }

    val pageAreaLiveData : MutableLiveData<PageArea2> by lazy { MutableLiveData() }

    val pageElementsLiveData : MutableLiveData<List<PageElement2>> by lazy { MutableLiveData() }

    /**
     * Kept so `cancelCountDown` and `onCleared` can stop the interval.
     */
    private var countDownSubscription: Disposable? = null

    /**
     * Kept so a new `silentLogin` can dispose a register request that is still in flight.
     */
    private var silentLoginSubscription: Disposable? = null

    val apiService : AccountApi by lazy { AccountApi() }
    /**
     * Publishes the cached user, services and WeChat info synchronously with `value`, so
     * construction has to happen on the main thread.
     */
    init {
        userInfoLiveData.value = apiService.getCachedUserInfo()
        servicesLiveData.value = apiService.getCachedServicesInfo()
        wechatLiveData.value = apiService.getCachedWechatInfo()
    }

    /**
     * Prefers the token stored in the current UserInfo; a null or empty one falls back to the
     * field set through `setOldToken`.
     */
    fun getOldToken(): String? {
        val token = userInfoLiveData.value?.oldToken
        return if (token.isNullOrEmpty()) oldToken else token
    }

    fun getToken(): String? {
        val token = userInfoLiveData.value?.token
        return if (token.isNullOrEmpty()) this.token else token
    }

    /**
     * Returns null when there is no user or no phone, and false for an empty phone string.
     */
    fun getHasPhone(): Boolean? {
       return userInfoLiveData.value?.phone?.let {
            it.isNotEmpty()
        }
    }

    fun isLoggedIn(): Boolean {
        return userInfoLiveData.value?.isLogin?: false
    }

    fun isVip(): Boolean {
        return userInfoLiveData.value?.isVip?: false
    }


    /**
     * Passing null also clears the fallback tokens, so `getToken` and `getOldToken` then return
     * null.
     */
    fun updateUserInfo(data: UserInfo?) {
        if (data == null) {
            oldToken = null
            token = null
        }

        userInfoLiveData.value = data
        apiService.saveUserInfo(data)
        Logger.logDebug("AppViewModel","是否需要提示: " + data?.upgradeNotice)
        Logger.logDebug("AppViewModel","是否需要提示: " + (ChannelConfig.getProductCode()== "1"))
        Logger.logDebug("AppViewModel","是否需要提示: " + ChannelConfig.hasUser())

        Logger.logDebug("AppViewModel","是否需要提示: " + data?.isUpgradeNotice)
        Logger.logDebug("AppViewModel","是否需要提示: " + data?.isShowUpgradeProtocol)
        Logger.logDebug("AppViewModel","是否需要提示: " + AppUtil.getVersionCode(getApplication()))
        // Only for product code "1" with `ChannelConfig.hasUser()` true, and only when the user
        // has `isUpgradeNotice` set, is the protocol loaded through OpAppViewModel.
        if (ChannelConfig.getProductCode()== "1" && ChannelConfig.hasUser()){
            if (data?.isUpgradeNotice == true){
                OpAppViewModel.getInstance().loadProtocol()
            }
        }
    }

    /**
     * Starts a request only when forced with `b == true` or when nothing is cached; either way it
     * returns the value held before the request finishes, so callers that need the fresh result
     * must observe `wechatLiveData`.
     */
    fun fetchWechatInfo(uid: String, b: Boolean? = null): WechatInfo? {
        if (b == true || wechatLiveData.value == null) {
            apiService.fetchWechatInfo(uid).compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<Entity<WechatInfo>>() {
                override fun onSuccess(data: Entity<WechatInfo>) {

                    // A response without data leaves both the LiveData and the cache untouched.
                    val wechatInfo = data.data ?: return

                    wechatLiveData.value = wechatInfo
                    apiService.saveWechatInfo(wechatInfo)

                }

                override fun onLogout(data: BaseEntity<*>?) {
                    super.onLogout(data)
                    showActivityMessage(data?.msg)
                }

                override fun onServerError(e: ApiException2?) {
                    super.onServerError(e)
                    // A server error wipes both the live value and the cached copy, so the next
                    // call without `b` fetches again.
                    wechatLiveData.value = null
                    apiService.saveWechatInfo(null)
                }
            })
        }
        return wechatLiveData.value
    }

    /**
     * Hides every loading indicator first, then offers the retry dialog built by
     * `showLoginPrompt`.
     */
    private fun onLoginFailed(isAbroad: Boolean = false, show: Boolean = true, msg: String? = "登录失败") {
        loadingLiveData.value = false
        toggleLoadingDialog(false)
        showLoginPrompt(isAbroad, show, msg)
    }

    /**
     * Does nothing unless the top activity is a BaseActivity.
     */
    private fun showActivityMessage(msg: String?) {
        val topActivity = AppManager.getInstance().currentActivity
        if (topActivity != null && topActivity is BaseActivity) {
            topActivity.showLoginConfirm(msg)
        }
    }

    fun setOldToken(s: String?) {
        oldToken = s
    }

    fun setToken(s: String?) {
        token = s
    }


    fun dismissActivityDialog() {
        val topActivity = AppManager.getInstance().currentActivity
        if (topActivity != null && topActivity is BaseActivity) {
            topActivity.showLogoutDialog()
        }
    }

    /**
     * Exceptions from the top activity's dialog calls are caught and printed, so a failing dialog
     * never breaks the login flow.
     */
    private fun toggleLoadingDialog(show: Boolean) {
        try {
            val topActivity = AppManager.getInstance().currentActivity
            if (topActivity != null && topActivity is BaseActivity) {
                if (show) {
                    topActivity.showLoadingDialog()
                } else {
                    topActivity.dismissLoadingDialog()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showToast(msg: String?) {
        msg?.let {
            ToastUtils.show(getApplication(), it)
        }
    }

    /**
     * With no current activity nothing is shown and no retry is offered.
     */
    fun showLoginPrompt(isAbroad: Boolean, show: Boolean, msg: String?) {
        val activity = AppManager.getInstance().currentActivity
        if (activity != null) {
            // Channel "241" gets a dialog with a second action that finishes all activities; other
            // channels get a retry-only dialog followed by the network check.
            if (ChannelConfig.getChannelId2() == "241") {
                InitDialog2(activity,
                    msg, { silentLogin(isAbroad, show) },
                    { AppManager.getInstance().finishAllActivities() }
                ).show()
            } else {
                InitDialog(activity, msg) { silentLogin(isAbroad, show) }.show()
                checkNetworkAndWarn(true)
            }
        }
    }

    /**
     * Example: a user logged in whose stored timestamp is today takes the refresh branch; anyone
     * else triggers a new register request with the device id.
     */
    fun silentLogin(isAbroad: Boolean = false, show: Boolean = true) {
        // The timestamp is written only after a register call that returned a uid; a missing key
        // reads as 0L.
        val silentLoginTimestamp = PrefsUtil.getByExample("lilent_login_timestamp", 0L) as Long
        val isToday = DataUtils.isToday(silentLoginTimestamp)

        // a login already made today only refreshes the user info
        if (isToday && isLoggedIn()) {

            // `checkNetworkAndWarn` returns true when it detects a problem, and this branch then
            // reports a failed login without calling the server.
            if (checkNetworkAndWarn()) {
                onLoginFailed(isAbroad, show)
                return
            }

            if (show) {
                loadingLiveData.value = true
            }

            // Always refreshes with `show = true`, whatever `show` the caller passed.
            fetchUserInfo(show = true)
            return
        }

        if (deviceIdLiveData.value.isNullOrEmpty()) {
            showToast("未获取到设备唯一ID，请重试")
            return
        }

        // The device id is sent to `register` with colons removed.
        val uniqueId = deviceIdLiveData.value!!.removeColons()

        Logger.logDebug("AppViewModel", "silentLoginByUniqueId uniqueId=$uniqueId")

        // Disposing the previous request stops its callbacks, so a late response from an older
        // attempt cannot overwrite the newer login.
        silentLoginSubscription?.dispose()

        apiService.register(
            isAbroad,
            uniqueId,
            AppUtil.getDeviceModel(), "v" + AppUtil.getVersionName(getApplication())
        ).compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<BaseEntity<UserInfo>>() {
            override fun onSuccess(data: BaseEntity<UserInfo>?) {


                if (data?.data == null) return

                if (data.data?.uid.isNullOrEmpty()) {
                    onLoginFailed(isAbroad, show)
                } else {

                    // Tokens are stored before `updateUserInfo`, which publishes the new user to
                    // observers.
                    requireInstance().setOldToken(data.data?.oldToken)
                    requireInstance().setToken(data.data?.token)
                    requireInstance().updateUserInfo(data.data)

                    if (show) {
                        loadingLiveData.value = true
                    }

                    // Marks today as done, so the next `silentLogin` while logged in only
                    // refreshes user info.
                    PrefsUtil.put("lilent_login_timestamp", System.currentTimeMillis())

                }
            }

            override fun onError(t: Throwable) {
                // Wraps the raw throwable so its message can be shown in the retry dialog.
                val e = ApiException2(t)
                onLoginFailed(isAbroad, show, e.message )
            }

            // Runs when the request starts; it records the disposable and shows the loading
            // dialog.
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                silentLoginSubscription = d
                toggleLoadingDialog(true)
            }

            override fun onComplete() {
                super.onComplete()
                toggleLoadingDialog(false)
            }

            // Clears the stored user and starts a fresh `silentLogin`; with today's timestamp now
            // paired with a logged-out state, that call registers again instead of refreshing.
            override fun onLogout(data: BaseEntity<*>?) {
                updateUserInfo(null)
                showToast("登录信息过期，正在重新登录...")

                silentLogin(isAbroad, show)

            }

            override fun onServerError(e: ApiException2?) {
                super.onServerError(e)
                onLoginFailed(isAbroad, show, e?.message)

            }
        })


    }

    /**
     * Example: total 10 and nowTime 3 publish 7 at once; the interval's first tick (count 0)
     * publishes 7 again, then 6 down to 0 at count 7, when `cancelCountDown` publishes -1. A null
     * total or nowTime above total starts nothing.
     */
    fun startCountDown(total: Int?, nowTime: Int) {
        if (total != null && nowTime <= total) {
            val countDown = total - nowTime
            countDownLiveData.value = countDown
            Logger.logDebug("AppViewModel", "nowTime=$nowTime")
            countDownSubscription?.dispose()
            // Ticks begin one second after subscribing and are observed on the main thread because
            // LiveData `value` must be set there.
            countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { count: Long ->
                        val l = countDown - count
                        countDownLiveData.value = l.toInt()
                        Logger.logDebug("AppViewModel", "countdown=" + countDownLiveData.value)
                        // Stopping exactly at 0 relies on the count rising one by one from the
                        // start value.
                        if (l == 0L) {
                            cancelCountDown()
                        }
                    }
        }
    }


    /**
     * Uses the explicit uid if given, otherwise the current user's uid; with neither it returns
     * without calling the server or any callback.
     */
    fun fetchUserInfo(uid: String? = null, show: Boolean = false, onSuccess: ((UserInfo) -> Unit)? = null, onFailed: ((String) -> Unit)? = null) {

        val id = uid?: userInfoLiveData.value?.uid
        if (id != null) {
            apiService.fetchUserInfo(id, AppUtil.getVersionName(getApplication()),MacAddressUtil.getDeviceId(getApplication()), show).compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<BaseEntity<UserInfo>>() {

                override fun onSuccess(data: BaseEntity<UserInfo>?) {
                    if (data?.data == null) return

                    updateUserInfo(data.data)

                    onSuccess?.invoke(data.data!!)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    // A transport error clears the live user but not the saved copy, so
                    // `isLoggedIn` turns false.
                    userInfoLiveData.value = null
                }


                override fun onServerError(e: ApiException2?) {
                    super.onServerError(e)
                    // The toast and `onFailed` run only when the server error carries no message.
                    if (e == null || e.message == null) {
                        showToast("更新个人信息失败")
                        onFailed?.invoke("更新个人信息失败")
                    }
                }

                override fun onLogout(data: BaseEntity<*>?) {
                    super.onLogout(data)
                    showActivityMessage(data?.msg)
                }

            })
        }
    }

    /**
     * Compares the server's version code with the installed one; `show` only controls the feedback
     * when no update exists.
     */
    fun checkAppUpdate(show: Boolean = false) {
        apiService.fetchAppUpdate().compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<BaseEntity<AppUpdate>>() {

            override fun onSuccess(data: BaseEntity<AppUpdate>?) {
                if (data?.data == null) return

                // A response without a version code is ignored and nothing is stored.
                val version = data.data?.vcode?: return

                try {
                    PrefsUtil.put("new_app_version_info", data.data)
                    // Example: vcode "12" against installed code 10 opens the update screen; a
                    // non-numeric vcode throws, and the catch below swallows it after the info was
                    // already saved.
                    if (version.toInt() > AppUtil.getVersionCodeOrZero(getApplication())) {
                        Router.create().openAppUpdate(data.data)
                    } else if (show) {
                        // On a user-requested check with nothing newer, the saved update info is
                        // removed before the toast.
                        PrefsUtil.put("new_app_version_info", null)
                        showToast("当前已是最新版本")

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(t: Throwable) {
                // failures of the update check are ignored
            }
        })
    }

    /**
     * Returns true when it judges the network unavailable; with `force` it also shows the top
     * activity's logout dialog.
     */
    fun checkNetworkAndWarn(force: Boolean = false): Boolean {
        // Both conditions must hold, so while `ChannelConfig.alwaysFalse()` returns false this
        // method returns false and has no side effects.
        if (ChannelConfig.alwaysFalse() && !NetworkUtil.isNetworkAvailable(getApplication())) {
            if (force) {
                this@AppViewModel.dismissActivityDialog()
            }
            return true
        }
        return false
    }

    /**
     * Reads `isLogin` directly, so a missing user counts as logged out; the callback, when given,
     * replaces the default channel route.
     */
    fun checkLoginState(onLoginStateError: (() -> Unit)? = null): Boolean {
        val loggedIn = userInfoLiveData.value?.isLogin?: false
        if (!loggedIn) {
            if (onLoginStateError == null) {
                Router.create().openDefaultChannel()
            } else {
                onLoginStateError.invoke()
            }
        }
        return loggedIn
    }

    /**
     * Publishes -1 even when no countdown was running, so observers can treat -1 as stopped.
     */
    fun cancelCountDown() {
        countDownLiveData.value = -1
        if (countDownSubscription != null && !countDownSubscription!!.isDisposed) {
            countDownSubscription!!.dispose()
        }
        Logger.logDebug("AppViewModel", "disposeCountDownSubscribe")
    }

    /**
     * Like `fetchWechatInfo`, returns the value held before any request; a successful null
     * response clears the live value but leaves the saved copy alone.
     */
    fun fetchServices(force: Boolean = false, key: String? = null): ServicesInfo? {
        val services = servicesLiveData.value

        if (services == null || force) {
            apiService.fetchServicesInfo(key).compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<ServicesInfo>() {
                override fun onSuccess(data: ServicesInfo?) {

                    servicesLiveData.value = data
                    data?.let {
                        apiService.saveServicesInfo(data)
                    }

                }

                override fun onLogout(data: BaseEntity<*>?) {
                    super.onLogout(data)
                    showActivityMessage(data?.msg)
                }
            })
        }

        return services
    }

    /**
     * Stops the login request and the countdown so neither posts into LiveData after the model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        silentLoginSubscription?.dispose()
        cancelCountDown()
    }

    companion object {

        /**
         * Accessing it before `init` throws UninitializedPropertyAccessException from lateinit.
         */
        private lateinit var sharedInstance: AppViewModel

        @get:JvmName("instanceValue")
        val instance: AppViewModel get() = sharedInstance

        @JvmStatic
        fun getInstance(): AppViewModel = sharedInstance

        @JvmStatic
        fun requireInstance(): AppViewModel {
            return sharedInstance
        }

        fun init(app: Application) {
            // The ViewModelStore is created here and not kept anywhere, so the instance is bound
            // to no activity; each call to `init` builds a new model and replaces the previous
            // one.
            sharedInstance = ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)
            ).get(AppViewModel::class.java)
        }
    }

}
