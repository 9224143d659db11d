/*
 * Keeps the list of collected courses and changes it through repository calls whose results arrive
 * in subscribeEntity callbacks. loadPage fills or extends listLiveData and recomputes hasMore.
 * scrollListener uses hasMore and page to ask for the next page. deleteCourse and clearCollections
 * change the same list once the server call succeeds.
 */
package com.velrevex.mod.user.ui.study.collection

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.CourseCollection
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import user.collection.CollectionRepository

class MyCollectionsViewModel : BaseViewModel() {
    val repository: CollectionRepository by lazy {
        CollectionRepository()
    }
    val deleteMessage: String = "删除成功"
    // 分页数据
    val listLiveData: MutableLiveData<MutableList<CourseCollection>> by lazy {
        MutableLiveData()
    }
    // 分页参数
    var hasMore = true
    /**
     * This is the last requested page. loadPage overwrites it, so a refresh with pageNum 1
     * restarts paging from there.
     */
    var page = 1
    // 分页监听
    val scrollListener: EndlessRecyclerOnScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Once hasMore is false, reaching the end of the list sends no further request.
                if (hasMore) {
                    page += 1
                    loadPage(page)
                }
            }
        }
    }
    /**
     * 删除课程收藏
     */
    fun deleteCourse(courseId: String, index: Int) {
        subscribeEntity(
            repository.saveCourseCollection(courseId),
            showLoading = true,
            onSuccess = {
                uiState.updateState(
                    state = 3,
                    msg = deleteMessage
                )
                val list = listLiveData.value
                if (list != null) {
                    // The item is removed from the same list object, and the list is then
                    // reassigned so observers see the change.
                    if (list.isNotEmpty()) {
                        list.removeAt(index)
                    }
                    listLiveData.value = list
                }
            }
        )
    }

    /**
     * 清空收藏记录
     */
    fun clearCollections() {
        subscribeEntity(
            repository.clearCollections2(),
            showLoading = true,
            onSuccess = {
                uiState.updateState(
                    state = 3,
                    msg = deleteMessage
                )
                listLiveData.value = null
            }
        )
    }

    /**
     * 加载分页数据
     */
    fun loadPage(pageNum: Int = 1, showLoading: Boolean = true) {
        page = pageNum
        // 请求最新数据
        subscribeEntity(
            repository.getCollectionList(pageNum),
            showLoading = showLoading,
            onSuccess = { response ->
                if (pageNum == 1) {
                    listLiveData.value = response?.data?.list
                } else {
                    response?.data?.list?.let {
                        listLiveData.value?.addAll(it)
                        // addAll changes the list in place without notifying observers, so the
                        // same reference is set again. Afterwards hasMore stays true only while
                        // fewer items are loaded than total. For example, with a total of 25,
                        // having 20 loaded keeps it true and having 25 ends paging. A missing
                        // total gives false.
                        listLiveData.value = listLiveData.value
                    }
                }
                hasMore = ((response?.data?.total ?: 0) > 0) &&
                        ((listLiveData.value?.size ?: 0) < (response?.data?.total ?: 0))
            },
            onServerError = {
                listLiveData.value = null
                false
            }
        )
    }
}
