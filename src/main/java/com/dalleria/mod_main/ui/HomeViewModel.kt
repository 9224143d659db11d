/*
 * Starts the home screen's startup requests and keeps the navigation tab list in sync between a
 * local database cache and the server. The constructor fires user, service, app-update and promotion
 * loads, then initNavTabAndPageCode reads cached tabs on an IO coroutine and publishes them through
 * navLiveData when they are valid. A network request always follows, and requestNavs or
 * requestNavsForCode rewrite the cache through updateCache. Their result is published only when no
 * cache was shown, so a valid cache wins for the current session. publishTabs builds the final
 * list and must run on the main thread, because it sets the LiveData value directly.
 */
package com.dalleria.mod_main.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AppContext
import app.util.AppUtil
import app.util.JsonUtil as GsonUtil
import app.util.Logger
import app.device.DeviceInfo
import app.home.cache.dao.HomeDatabaseProvider
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.Nav
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.mod.home.ui.bean.NavTabCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {
    /**
     * Sent as the code argument of the V2 tab request by loadNavTabs when the build is neither
     * debug nor a sound device.
     */
    val version: String = "v3.7.2"
    private val adLiveData: MutableLiveData<AD> = MutableLiveData()
    private val navLiveData: MutableLiveData<List<Nav>> = MutableLiveData()

    init {
        // User info is requested only when a uid exists and is non-empty.
        ChannelConfig.getUid()?.let {
            if (it.isNotEmpty()) {
                AppViewModel.getInstance().fetchUserInfo(it, true)
            }
        }
        // Device info JSON is attached only on the first private launch and only when a context is
        // available; otherwise fetchServices gets null.
        val dataInfo = if (ChannelConfig.isPrivacyAgreed()) {
            AppContext.getContext()?.let { context -> DeviceInfo.toDeviceInfoJson(context) }
        } else
            null

        AppViewModel.getInstance().fetchServices(true, dataInfo)
        AppViewModel.getInstance().checkAppUpdate()
        OpAppViewModel.getInstance().loadRegisterPromotion()
        OpAppViewModel.getInstance().loadAdPromotions()

        // This call only launches a coroutine and returns at once, so the network check below does
        // not wait for the tabs.
        initNavTabAndPageCode()
        AppViewModel.getInstance().checkNetworkAndWarn()
    }

    /**
     * isInitial true means cached tabs were already published, so the response only refreshes the
     * cache for the next launch. onException repeats the same call 3 s later and returns true.
     */
    private fun requestNavs(isInitial: Boolean) {
        subscribeEntity(ApiFactory.getMainService().getNavTab(),
                onSuccess = {
                    Logger.logDebug("HomeViewModel","获取了接口导航栏")
                    updateCache(it?.data)
                    if(!isInitial){
                        publishTabs(it?.data)
                    }
                },
                onException = {
                    viewModelScope.launch {
                        delay(3000)
                        requestNavs(isInitial)
                    }
                    true
                }
            )
    }

    /**
     * Same flow as requestNavs, but passes code to the V2 endpoint.
     */
    private fun requestNavsForCode(code: String,isInitial: Boolean) {
        subscribeEntity(ApiFactory.getMainService().getNavTabV2(version = code),
                onSuccess = { it ->
                    Logger.logDebug("HomeViewModel","获取了接口导航栏")
                    updateCache(it?.data)
                    if(!isInitial){
                        publishTabs(it?.data)
                    }
                },
                onException = {
                    viewModelScope.launch {
                        delay(3000)
                        requestNavsForCode(code,isInitial)
                    }
                    true
                }
            )
    }

    /**
     * tabsIsLoaded becomes the request's isInitial flag, which decides whether the server response
     * is published or only cached.
     */
    private fun loadNavTabs(tabsIsLoaded:Boolean){
        if( ChannelConfig.isDebug() || ChannelConfig.isSoundDeviceFlag()){
            requestNavs(tabsIsLoaded)
        }else
            requestNavsForCode(version,tabsIsLoaded)
    }

    fun getAdLiveData(): MutableLiveData<AD> {
        return adLiveData
    }
    fun getNavLiveData(): MutableLiveData<List<Nav>> {
        return navLiveData
    }

    /**
     * 读取导航栏的缓存
     */
    fun initNavTabAndPageCode() {
        viewModelScope.launch(Dispatchers.IO) {
            var tabsIsLoaded = false
            // 使用 getApplication() 获取 Application 实例
            val application = getApplication<Application>()
            if (application != null) {
                try {
                    // 从数据库中获取缓存数据
                    val cache = HomeDatabaseProvider.getDatabase(application).navTabCacheDao().getAllTabs()
                    if (cache != null) {
                        // A cache counts only if its JSON is non-empty and its stored version code
                        // equals the running app's. For example, a cache written under version
                        // code 5 is ignored after an upgrade to 6, and the tabs come from the
                        // network.
                        tabsIsLoaded = cache.tabJson.isNotEmpty() && cache.appVersionCode == AppUtil.getVersionCode(application)
                        if (tabsIsLoaded) {
                            // publishTabs sets LiveData.value, which needs the main thread.
                            withContext(Dispatchers.Main) {
                                val navList = GsonUtil.json2List<Nav>(cache.tabJson)
                                Logger.logDebug("HomeViewModel","读取了导航栏缓存 navList=$navList")
                                publishTabs(navList)
                            }
                        }
                        // The network request runs even after a cache hit, so the next launch gets
                        // fresh tabs.
                        loadNavTabs(tabsIsLoaded)
                    } else {
                        loadNavTabs(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadNavTabs(false)
                }
            } else {
                loadNavTabs(false)
            }
        }
    }

    /**
     * The list always starts with the MINE entry, so null or empty input still yields one item,
     * and two server tabs yield three entries.
     */
    private fun publishTabs(tabs: List<Nav>?) {
        val navList = mutableListOf<Nav>()
        navList.add(Nav("我的",null,Nav.Type.MINE))
        tabs?.forEach { it ->
            it.covertLocalType()
            navList.add(it)
        }
        navLiveData.value = navList
        Logger.logDebug("HomeViewModel","tabs=$navList")
    }

    /**
     * Writes on an IO coroutine and returns immediately; failures are only printed, and nothing is
     * written when no Application is set.
     */
    private fun updateCache(tabs: List<Nav>?) {
        // 使用 getApplication() 获取 Application 实例
        val application = getApplication<Application>()
        if (application != null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // 更新缓存数据
                    val navCache = NavTabCache(AppUtil.getVersionCode(getApplication()), GsonUtil.list2Json(tabs))
                    HomeDatabaseProvider.getDatabase(application).navTabCacheDao().insertTabs(arrayOf(navCache))
                    Logger.logDebug("HomeViewModel","更新了导航栏缓存")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
