/*
 * Application-wide view model for ad promotions, protocol notices and install reporting. init
 * builds one instance in its own ViewModelStore, and getInstance returns it, so init must run
 * first. Each load or report method hands a PromotionApi or ApiFactory observable to
 * subscribeEntity. That method runs the request on the IO scheduler, delivers success on the main
 * thread, and keeps the Disposable so onCleared can cancel it. Results go to LiveData fields, and
 * failure callbacks do nothing here. classFlags is a separate in-memory record of marked class
 * names.
 */
package com.velrevex.common.viewmodel.operation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.channel.ChannelConfig
import app.account.promotion.PromotionApi
import app.network.ApiFactory
import app.net.error.ApiException2
import app.util.AppUtil
import app.util.Logger
import app.util.PrefsUtil
import app.util.PromotionRouter
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.bean.Protocol
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.network.params.Params
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OpAppViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        /**
         * Calling getInstance before init throws UninitializedPropertyAccessException, because the
         * lateinit field is unset.
         */
        private lateinit var sharedInstance: OpAppViewModel

        @get:JvmName("instanceValue")
        val instance: OpAppViewModel get() = sharedInstance

        @JvmStatic
        fun getInstance(): OpAppViewModel = sharedInstance

        fun init(app: Application) {
            // 使用独立的ViewModelStore创建全局单例
            sharedInstance = ViewModelProvider(
                ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(app)
            ).get(OpAppViewModel::class.java)
        }
    }

    /**
     * 收集订阅
     */
    private val disposables: MutableList<Disposable> by lazy { mutableListOf() }
    private val apiService: PromotionApi by lazy { PromotionApi() }
    val loginImage: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * 广告推广
     */
    val adPromotions: MutableLiveData<List<AdPromotion>> by lazy { MutableLiveData<List<AdPromotion>>() }
    /**
     * 协议
     */
    val protocol: MutableLiveData<Protocol> by lazy { MutableLiveData<Protocol>() }

    private val classFlags: MutableMap<String, Boolean> by lazy { mutableMapOf<String, Boolean>() }

    /**
     * A shown promotion is reported with isClose true, while a click uses the default false. A
     * null promotion sends a null id.
     */
    fun reportPromotionShown(promotion: AdPromotion?) {
        // 广告上报
        reportAdPromotion(promotion?.id, true)
    }

    /**
     * 处理推广点击事件：界面跳转 + 数据上报
     */
    fun onPromotionClicked(promotion: AdPromotion?) {
        // 界面跳转
        PromotionRouter.getInstance().route(promotion?.element)
        // 广告上报
        reportAdPromotion(promotion?.id)
    }

    /**
     * 广告上报
     */
    fun reportAdPromotion(apId: Int?, isClose: Boolean = false) {
        subscribeEntity(apiService.fetchAdvert(apId, isClose), isSuccess = {
            Logger.logDebug(
                "OperationViewModel",
                "广告上报:apId=$apId ${if (isClose) "close" else "open"}"
            )
        })
    }

    /**
     * app下载上报
     */
    fun reportAppDownload(mac_address: String?, app_version: String?, versionCode: Int?) {
        // A missing key defaults to true. The flag is set to false only in the success callback,
        // so a failed report is sent again on the next call.
        val firstRun = PrefsUtil.getByExample("KEY_FIRST_RUN", true) as Boolean
        if (firstRun) {
            val params =
                Params().apply {
                    terminal_id = ChannelConfig.getPlatformCode()
                    product_id = ChannelConfig.getProductCode()
                    channel_id = ChannelConfig.getChannelId2()
                    this.mac_address = mac_address
                    this.app_version = app_version
                    // A null versionCode leaves app_version_code at whatever Params holds by
                    // default.
                    versionCode?.let { this.app_version_code = it }
                }
            val observable = ApiFactory.getInstance().addAppDownload(params)
            subscribeEntity(observable) {
                PrefsUtil.put("KEY_FIRST_RUN", false)
            }
        }
    }

    /**
     * 获取广告推广
     */
    fun loadAdPromotions() {
        subscribeEntity(
            apiService.fetchAdPromotions(2),
            isSuccess = { entity ->
                entity?.data?.let { adPromotions.value = it }
            }
        )
    }

    /**
     * 获取协议
     */
    fun loadProtocol() {
        // The notice is fetched only when the grade check passes or the product code is exactly
        // "1".
        if (ChannelConfig.isGradeCheckPassed() || ChannelConfig.getProductCode() == "1") {
            subscribeEntity(apiService.fetchUpgradeNotice(),
                isSuccess = { entity ->
                    entity?.data?.let { protocol.value = it }
                })
        }
    }

    /**
     * 获取注册推广图片
     */
    fun loadRegisterPromotion() {
        // The register image is requested only when no user exists.
        if (ChannelConfig.hasUser()) return
        subscribeEntity(apiService.fetchRegisterPromotion(device = AppUtil.getDeviceModel()),
            isSuccess = { entity ->
                entity?.data?.info?.loginImg
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { loginImage.value = it }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // This cancels any requests still in flight, so no callback writes to LiveData after the
        // view model is cleared.
        disposeAll()
    }

    /**
     * An unmarked name is absent from the map, and the lookup yields null, which counts as false.
     */
    fun isClassMarked(className: String) = classFlags[className] == true
    /**
     * 订阅实体对象
     */
    private fun <T : BaseEntity<*>> subscribeEntity(
        observable: Observable<T>,
        isSuccess: ((entity: T?) -> Unit)? = null
    ) {
        // Logout, completion and both error paths are empty overrides. Only onSuccess forwards the
        // result, to the optional isSuccess callback.
        val observer = object : EntityObserver<T>() {
            override fun onLogout(entity: BaseEntity<*>) {
            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Every subscription is added here and removed only by disposeAll, so the list
                // grows with each request.
                disposables.add(d)
            }

            override fun onComplete() {
            }

            override fun onSuccess(entity: T) {
                isSuccess?.invoke(entity)
            }

            override fun onError(e: Throwable) {
            }

            override fun onServerError(error: ApiException2) {
            }
        }
        // Success is observed on the main thread, which lets the callbacks set LiveData.value
        // directly.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun markClass(className: String) {
        classFlags[className] = true
    }

    private fun disposeAll() {
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Clearing after disposing drops the references, so a later disposeAll starts from an
        // empty list.
        disposables.clear()
    }
}
