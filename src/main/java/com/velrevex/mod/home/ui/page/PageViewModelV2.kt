/*
 * Loads a home page layout for a page code and turns its lines into a flat list of display
 * elements published through LiveData. initPageList reads the cached JSON on the IO dispatcher and
 * publishes it on the main thread, then may call loadPage. loadPage publishes the network result
 * and writes it back through updatePageCache. buildPageElements reads sizer when it runs, so if
 * sizer is still null every size and ratio becomes 0.
 */
package com.velrevex.mod.home.ui.page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.cache.dao.HomeDatabaseProvider
import app.launch.AppTarget
import app.network.ApiFactory
import app.util.JsonUtil
import app.util.Logger
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.PageArea2
import com.velrevex.common.bean.PageElement2
import com.velrevex.common.viewmodel.operation.BaseOpViewModel
import com.velrevex.mod.home.ui.bean.PageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pay.page.area.ScaledPageArea

class PageViewModelV2 : BaseOpViewModel() {

	val areaLive: MutableLiveData<PageArea2> by lazy { MutableLiveData() }
	val elementsLive: MutableLiveData<List<PageElement2>> by lazy { MutableLiveData() }
	val adLive: MutableLiveData<AD> by lazy { MutableLiveData() }


	val messageLive: MutableLiveData<Array<String>?> by lazy { MutableLiveData() }

	val loadingLive = MutableLiveData<Boolean>()

	var sizer: ScaledPageArea? = null

	fun loadPage(pageCode: String, showLoading: Boolean = true, loadImageAd: Boolean = false) {
		if (showLoading) uiState.updateState(6)

		// The request's own loading indicator shows only when elements are already published and
		// loadImageAd is true. Responses whose area has no lines are ignored, so earlier cached
		// content stays on screen.
		subscribeEntity(ApiFactory.getMainService().getPageListV2(pageCode = pageCode), showLoading = elementsLive.value != null && loadImageAd,
			onSuccess = { data ->
				data?.data?.takeIf { !it.lines.isNullOrEmpty() }?.let { area ->
					Logger.logDebug("PageViewModelV2", "读取了接口页面数据")
					areaLive.value = area
					elementsLive.value = buildPageElements(area)
					updatePageCache(pageCode, area)
					loadingLive.value = true
				}
			},
			onServerError = {
				uiState.updateState(2)
				false
			},
			onException = {
				if (areaLive.value == null) uiState.updateState(7)
				else uiState.updateState(2)
				false
			})
	}

	fun initPageList(pageCode: String, loadAtLast: Boolean) {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val list = getApplication<Application>()?.let {
					HomeDatabaseProvider.getDatabase(it).pageCacheDao().getPageByCode(pageCode)
				}
				withContext(Dispatchers.Main) {
					list?.takeIf { it.pageAreaJson.isNotEmpty() }?.let {
						val area = JsonUtil.fromJson(it.pageAreaJson, PageArea2::class.java)
						Logger.logDebug("PageViewModelV2", "读取了页面缓存")
						areaLive.value = area
						elementsLive.value = buildPageElements(area)
						loadingLive.value = true
					}
					// Passing list == null makes the network load show loading only when no cache
					// row exists. A row with empty JSON still counts as found, so loading stays
					// hidden for it.
					if (loadAtLast) loadPage(pageCode, list == null, false)
				}
			} catch (e: Exception) {
				// Any failure in the database read or JSON parsing falls back to a network load
				// with loading shown, even when loadAtLast is false.
				e.printStackTrace()
				withContext(Dispatchers.Main) {
					loadPage(pageCode, true, false)
				}
			}
		}
	}

	private fun updatePageCache(pageCode: String, pageArea: PageArea2) {
		getApplication<Application>()?.let { app ->
			viewModelScope.launch(Dispatchers.IO) {
				try {
					val pageJson = JsonUtil.toJson(pageArea)
					val cache = PageCache(pageCode, pageJson)
					// Stores the area as JSON so a later initPageList can show it before the
					// network responds. Failures are only printed and never reach the UI.
					HomeDatabaseProvider.getDatabase(app).pageCacheDao().insertPages(arrayOf(cache))
					Logger.logDebug("PageViewModelV2", "更新了页面缓存")
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}


	fun fetchKeyStatus(keyId: String) {
		// messageLive is cleared only when the returned keyId matches the requested one. On
		// failure it carries the CLICK_TO_READ key.
		subscribeEntity(ApiFactory.getMainService().getFuncApkInfo(productKey = keyId),
			onSuccess = {
				if (it?.data?.keyId == keyId) messageLive.value = null
			},
			onServerError = {
				messageLive.value = arrayOf(AppTarget.CLICK_TO_READ.key)
				true
			}
		)
	}

	private fun buildPageElements(pageArea: PageArea2?): List<PageElement2> {
		val result = mutableListOf<PageElement2>()
		val ps = sizer
		pageArea?.lines?.forEach { line ->
			when (line?.type) {
				// PAGE_TYPE_TITLE
				1 -> {
					result.add(PageElement2.newTitle(ps?.ratioFor(line.num) ?: 0, line.content))
				}
				// PAGE_TYPE_PADDING
				2 -> {
					result.add(PageElement2.newPadding(ps?.scale(line.height) ?: 0, ps?.ratioFor(line.num) ?: 0))
				}
				// PAGE_TYPE_ELEMENT
				3 -> {
					// Each element becomes its own entry sharing the line's scaled height and
					// ratio, so a line with three elements yields three entries.
					line?.elements?.forEach {
						result.add(PageElement2.newElement(ps?.scale(line.height) ?: 0, ps?.ratioFor(line.num) ?: 0, it))
					}
				}
				// PAGE_TYPE_MODULE
				4 -> {
					// Module height depends only on num: 1 uses scale(174), 2 and 3 use
					// scale(344), 4 uses scale(524), and any other count uses scale(0). Lines of
					// unknown type add nothing.
					val height = when (line.num) {
						1 -> ps?.scale(174) ?: 0
						2 -> ps?.scale(344) ?: 0
						3 -> ps?.scale(344) ?: 0
						4 -> ps?.scale(524) ?: 0
						else -> ps?.scale(0) ?: 0
					}
					result.add(PageElement2.newModule(line.num, ps?.ratioFor(1) ?: 0, height, line.elements))
				}
				// PAGE_TYPE_SCROLL
				5 -> {
					result.add(PageElement2.newScrollBlock(ps?.ratioFor(1) ?: 0, ps?.scale(164) ?: 0, line.elements))
				}
			}
		}
		return result
	}
}
