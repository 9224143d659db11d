/*
 * Loads navigation tabs and page layouts for the main screen, showing data from a local database
 * cache first and then refreshing it from the network. initNavData reads the cached tab list,
 * shows it only when its stored app version code matches the current one, and then requests tabs;
 * the response is shown only if the cache was not. initPageList and loadPage do the same for one
 * page, and buildElements flattens the page's lines into the element list. Cache reads and writes
 * run on Dispatchers.IO, and cached data is set on LiveData from Dispatchers.Main.
 */
package com.dalleria.mod_main.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AppUtil
import app.util.JsonUtil as GsonUtil
import app.util.Logger
import app.home.cache.dao.HomeDatabaseProvider
import pay.page.area.ScaledPageArea
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.Nav
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.viewmodel.operation.BaseOpViewModel
import com.velrevex.mod.home.ui.bean.NavTabCache
import com.velrevex.mod.home.ui.bean.PageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingViewModelV2 : BaseOpViewModel() {


    val adLiveData by lazy { MutableLiveData<AD>() }
    val pageAreaLiveData by lazy { MutableLiveData<PageArea2>() }
    val pageElementsLiveData by lazy { MutableLiveData<List<PageElement2>>() }
    val tabNamesLiveData by lazy { MutableLiveData<Array<String>>() }
    /**
     * Set to the page code whenever that page's data from the cache or the network is published, so
     * a cached page is reported twice.
     */
    val loadedLiveData = MutableLiveData<String>()
    /**
     * Only ever set to true here, by loadPage failures.
     */
    val errorLiveData = MutableLiveData<Boolean>()
    val navLiveData = MutableLiveData<List<Nav>>() // 导航栏数据
    /**
     * When this is null, buildElements falls back to 0 for every height and ratio.
     */
    var scaledArea: ScaledPageArea? = null

    /**
     * Always puts a fixed MINE tab first and appends the server tabs after it, so a null list
     * still yields one tab; the MINE tab is never written to the cache, because updateCache
     * receives the raw list.
     */
    private fun publishTabs(navs: List<Nav>?) {
        val tabs = ArrayList<Nav>()
        tabs.add(Nav("我的", null, Nav.Type.MINE))
        navs?.run {
            forEach { nav ->
                nav.covertLocalType()
                tabs.add(nav)
            }
        }
        navLiveData.value = tabs
        Logger.logDebug("LoadingViewModel", "tab加载完成: $tabs")
    }

    /**
     * 更新缓存
     */
    private fun updateCache(navList: List<Nav>?) {
       val application =  getApplication<Application>() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The version code is stored with the JSON so initNavData can ignore a cache
                // written by a different app version.
                val versionCode = AppUtil.getVersionCodeOrZero(application)
                val tabJson: String = GsonUtil.list2Json(navList)
                val tab = NavTabCache(versionCode, tabJson)
                val navTabDao = HomeDatabaseProvider.getDatabase(application).navTabCacheDao()
                navTabDao.insertTabs(arrayOf(tab))
                Logger.logDebug("LoadingViewModel","更新导航栏缓存")
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 更新页面缓存
     */
    private fun updatePageCache(pageCode : String,pageArea: PageArea2) {
        val application =  getApplication<Application>() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pageJson: String = GsonUtil.GsonString(pageArea)
                val pageCodeDb = PageCache(pageCode,pageJson)
                val navTabDao = HomeDatabaseProvider.getDatabase(application).pageCacheDao()
                navTabDao.insertPages(arrayOf(pageCodeDb))
                Logger.logDebug("PageViewModelV2","更新了页面缓存")
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载页面 pageElements 数据
     */
    private fun buildElements(pageArea: PageArea2?): List<PageElement2> {
        val result = ArrayList<PageElement2>()
        pageArea?.run {
            lines?.forEach { line ->
                when (line?.type) {
                    // Adds one element per entry, and every entry shares the line's scaled height
                    // and the ratio for line.num.
                    3 -> {
                        //element类型
                        line.elements?.forEach { element ->
                            result.add(
                                PageElement2.newElement(
                                    scaledArea?.scale(line.height) ?: 0,
                                    scaledArea?.ratioFor(line.num) ?: 0, element
                                )
                            )
                        }
                    }
                    // Adds a single module whose base height is picked by num and then scaled: num
                    // 1 uses scale(174), 2 or 3 use scale(344), 4 uses scale(524), and any other
                    // value uses scale(0); the ratio is always ratioFor(1).
                    4 -> {
                        //模块类型
                        result.add(
                            PageElement2.newModule(
                                line.num,
                                scaledArea?.ratioFor(1) ?: 0,
                                scaledArea?.scale(
                                    when (line.num) {
                                        1 -> 174
                                        2, 3 -> 344
                                        4 -> 524
                                        else -> 0
                                    }
                                ) ?: 0, line.elements
                            )
                        )
                    }
                    1 -> {
                        //文本类型
                        result.add(PageElement2.newTitle(scaledArea?.ratioFor(line.num) ?: 0, line.content))
                    }
                    2 -> {
                        //padding类型
                        result.add(PageElement2.newPadding(scaledArea?.scale(line.height) ?:0,scaledArea?.ratioFor(line.num)  ?:0))
                    }
                    5 ->{
                        // Uses a fixed base height of 164 and ratioFor(1), whatever the line's own
                        // height and num are.
                        result.add(PageElement2.newScrollBlock(scaledArea?.ratioFor(1) ?:0,scaledArea?.scale(164) ?:0,line.elements))
                    }
                }
            }
        }
        return result
    }


    /**
     * The cache is always refreshed from the response, but tabs are published only when not
     * silent, so tabs already shown from the cache are kept; on a request error the fixed tab is
     * published when not silent and true is returned.
     */
    private fun loadNav(silent: Boolean) {
        subscribeEntity(
            ApiFactory.getMainService().getNavTab(),
            onSuccess = { e ->
                updateCache(e?.data)
                if (!silent) {
                    publishTabs(e?.data)
                }
            },
            onException = {
                if (!silent) {
                    publishTabs(null)
                }
                true
            }
        )
    }

    /**
     * Same flow as loadNav, but requests getNavTabV2 with a fixed version string.
     */
    private fun loadNavV2(silent: Boolean) {
        subscribeEntity(
            ApiFactory.getMainService().getNavTabV2(version = "v3.7.2"),
            onSuccess = { e ->
                updateCache(e?.data)
                if (!silent) {
                    publishTabs(e?.data)
                }
            },
            onException = {
                if (!silent) {
                    publishTabs(null)
                }
                true
            }
        )
    }

    fun loadPage(
        pageCode: String,
        showLoading: Boolean = true,
        refresh: Boolean = false
    ) {
        if(showLoading) {
            uiState.updateState(6)
        }
        subscribeEntity(
            ApiFactory.getMainService().getPageListV2(pageCode = pageCode),
            showLoading = refresh && pageElementsLiveData.value != null,
            onSuccess = {  e ->
                if (e != null && e.data?.lines?.isNotEmpty() == true) {
                    Logger.logDebug("PageViewModelV2","读取了接口页面数据")
                    pageAreaLiveData.value = e.data
                    pageElementsLiveData.value = buildElements(e.data)
                    updatePageCache(pageCode,e.data)
                    loadedLiveData.value = pageCode
                }
            },
            onServerError = { code ->
                errorLiveData.value = true
                uiState.updateState(2)
                false
            },
            onException = {
                when {
                    // The error flag and state 7 are used only when no page area has been shown
                    // yet from the cache or an earlier load; otherwise state 2 keeps the existing
                    // content on screen.
                    pageAreaLiveData.value == null -> {
                        errorLiveData.value = true
                        uiState.updateState(7)
                    }
                    else -> {
                        uiState.updateState(2)
                    }
                }
                false
            }
        )
    }

    /**
     * Order matters: the cache is read and possibly shown before the network call, and whether it
     * was shown decides if that call is silent.
     */
    fun initNavData(){
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>() ?: return@launch
            var isReadCache = false
            try {
                val navTabDb = HomeDatabaseProvider.getDatabase(application).navTabCacheDao().getAllTabs()
                if(navTabDb != null && navTabDb.tabJson.isNotEmpty()){
                    val cacheVersionCode = navTabDb.appVersionCode
                    val versionCode = AppUtil.getVersionCodeOrZero(application)
                    // With a version mismatch, isReadCache stays false and the network result
                    // becomes the visible tab list.
                    if(cacheVersionCode == versionCode) {
                        isReadCache = true
                        val navs = GsonUtil.json2List<Nav>(navTabDb.tabJson)
                        withContext(Dispatchers.Main) {
                            publishTabs(navs)
                        }
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
                loadNav(false)
                return@launch
            }
            try {
                // Debug builds or devices with the sound flag use the first endpoint and all
                // others use V2; isReadCache is passed as the silent flag.
                if(ChannelConfig.isDebug() || ChannelConfig.isSoundDeviceFlag()){
                    loadNav(isReadCache)
                }else{
                    loadNavV2(isReadCache)
                }
            }catch (e : Exception){
                e.printStackTrace()
                loadNav(false)
            }
        }
    }

    fun initPageList(pageCode : String, refresh: Boolean = true){
        viewModelScope.launch(Dispatchers.IO) {
            val application = getApplication<Application>()
            var pageCache : PageCache? = null
            try {
                // A null application leaves pageCache null, which is handled the same as a missing
                // row.
                pageCache = application?.let {
                    val pageDb =
                        HomeDatabaseProvider.getDatabase(it).pageCacheDao()
                            .getPageByCode(pageCode)
                    pageDb
                }
            }catch (e : Exception){
                e.printStackTrace()
                // A database failure goes straight to a network load with the loading state shown.
                withContext(Dispatchers.Main) {
                    loadPage(pageCode,true,false)
                }
                return@launch
            }
            try {
                withContext(Dispatchers.Main) {
                    // The cached page is published before the network request, so content appears
                    // without waiting; a row with empty JSON publishes nothing.
                    pageCache?.run {
                        if (pageAreaJson.isNotEmpty()) {
                            val pageArea = GsonUtil.json2Bean(pageAreaJson, PageArea2::class.java)
                            Logger.logDebug("PageViewModelV2","读取了页面缓存")
                            pageAreaLiveData.value = pageArea
                            pageElementsLiveData.value = buildElements(pageArea)
                            loadedLiveData.value = pageCode
                        }
                    }
                    if(refresh) {
                        // The loading state is shown only when no cache row exists, so a row with
                        // empty JSON still suppresses it; refresh is passed as false, so progress
                        // is not controlled manually.
                        loadPage(pageCode, pageCache == null, false)
                    }
                }
            }catch (e: Exception){
                // A parse or publish failure falls back to a network load with the loading state
                // shown.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    loadPage(pageCode,true,false)
                }
            }
        }
    }
}
