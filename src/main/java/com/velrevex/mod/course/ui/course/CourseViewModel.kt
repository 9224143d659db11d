/*
 * Drives a course screen: it fetches the course's resources one server page of 12 at a time, keyed
 * by a zero-based row index, caches each page, and publishes course info, page count, page
 * contents and the chosen resource's detail through LiveData. On creation it records the course
 * visit. It then either selects row 0, column 0 or asks the server where the given resource sits
 * before loading that row. currentPosition holds the pending selection that loadPage applies once
 * its row's page arrives. That selection goes to selectResource, which loads detail for paid items
 * or sets a pay state for the rest.
 */
package com.velrevex.mod.course.ui.course

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.util.AdIdManager
import app.util.PrefsUtil
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import course.data.CourseRepository
import paging.model.OrdinalResourceDetail
import paging.model.PageInfo
import paging.model.ResourcePage

class CourseViewModel(private val courseId: String, private val resourceId: String?) : BaseViewModel() {

    private val apiService by lazy {
        CourseRepository()
    }

    //所有的课件分页数据，缓存起来
    val resourceListMap by lazy {
        // Keyed by row index; loadPage skips any row already here, so this must be cleared before
        // a row can be fetched again.
        SparseArray<ResourcePage>()
    }

    val pageStateLiveData by lazy {
        MutableLiveData<PageInfo>()
    }

    //课程信息，取自课件列表的返回数据
    val courseDetailLiveData by lazy {
        MutableLiveData<CourseDetail>()
    }

    //课件列表的分页数据
    val resourceListLiveData by lazy {
        MutableLiveData<ResourcePage>()
    }

    //资料详情，带行列索引
    val resourceDetailLiveData by lazy {
        MutableLiveData<OrdinalResourceDetail>()
    }

    var currentUser: UserInfo? = null
    /**
     * Pending (row, column) selection; loadPage reads it when that row's page arrives and then sets
     * it to null, unless selectResource stores it again for an unpaid item.
     */
    var currentPosition: Pair<Int, Int>? = null
    fun reload() {
        // Clearing the cache first is required, otherwise loadPage would return early and nothing
        // would be refetched; the reload targets the pending row, or row 0 when none is pending.
        resourceListLiveData.value = null
        resourceListMap.clear()
        loadPage(true, currentPosition?.first ?: 0)
    }

    private val userInfoObserver by lazy {
        object : Observer<UserInfo?> {
            override fun onChanged(value: UserInfo?) {
                currentUser = value
            }
        }
    }

    val payStateLiveData by lazy {
        MutableLiveData<Int>()
    }

    val subjectListLiveData by lazy {
        MutableLiveData<MutableList<SubjectList.CourseList.Subject>?>()
    }

    init {
        // Records the visit; the result is not used.
        subscribeEntity(apiService.addCourseRecord(courseId))
        //课件列表填充完成后再选择
        if (resourceId.isNullOrEmpty()) {
            currentPosition = Pair(0, 0)
            loadPage(true, 0)
        } else {
            // The selection happens later, in loadPage, once the server has reported the
            // resource's offset.
            restorePosition(courseId, resourceId)
        }
        currentUser = AppViewModel.instance.userInfoLiveData.value
        //登录状态变化时同步当前用户
        AppViewModel.instance.userInfoLiveData.observeForever(userInfoObserver)
    }

    fun collectCourse() {
        subscribeEntity(
            apiService.saveCourseCollection(courseId),
            showLoading = true,
            onSuccess = {
                if (courseDetailLiveData.value != null) {
                    // The detail is changed in place, so the value is reassigned to make LiveData
                    // notify observers.
                    courseDetailLiveData.value!!.setCollection(it?.data?.isCollectSuccess ?: false)
                    courseDetailLiveData.value = courseDetailLiveData.value
                }
            }
        )
    }

    fun restorePosition(courseId: String, resourceId: String) {
        subscribeEntity(
            apiService.getResourcePosition(courseId, resourceId),
            showLoading = true,
            onSuccess = {
                it?.apply {
                    if (data != null) {
                        val position = Pair(
                            ResourcePage.pageOf(data.offset),
                            ResourcePage.indexInPage(data.offset)
                        )
                        // loadPage's selection reads currentPosition when the page response is
                        // handled, so the position must be set by then.
                        loadPage(true, position.first)
                        currentPosition = position
                    }
                }
            }
        )
    }

    fun selectResource(resource: CourseDetail.Resource, row: Int, column: Int) {
        // Paid items open directly; otherwise the position is remembered and observers receive 2
        // for payable items or 1 for items that cannot be bought.
        if (resource.isPaid) {
            loadResourceDetail(resource, row, column)
        } else {
            currentPosition = Pair(row, column)
            if (resource.isPayable()) {
                payStateLiveData.value = 2
            } else {
                payStateLiveData.value = 1
            }
        }
    }

    fun reportResourceView(resourceId: String) {
        subscribeEntity(apiService.addResourcesRecords(resourceId))
    }

    fun reportWatchTime(resourceId: String, millis: Long) {
        if (ChannelConfig.hasUser()) {
            // Converts to whole seconds, truncating: 59,999 ms gives 59 and is not reported, while
            // 60,000 ms gives 60 and is sent.
            val time = (millis / 1000F).toInt()
            if (time >= 60) {
                subscribeEntity(apiService.addVideoPlayTimes(resourceId, time))
            }
        }
    }

    fun loadPage(loading: Boolean = false, rowIndex: Int = 0) {
        // A cached row also skips the default selection below, so a pending currentPosition is
        // left as it is.
        if (resourceListMap.get(rowIndex) != null) {
            //资料缓存分页存在的话不重新加载
            return
        }
        subscribeEntity(
            apiService.getCourseDetail(courseId, rowIndex + 1, 12),
            showLoading = true,
            onSuccess = {
                val courseDetail = it?.data
                if (courseDetail != null) {
                    // Only first loads and reloads replace the course info and page count.
                    if (loading) {
                        courseDetailLiveData.value = courseDetail
                        //填充页码指示器
                        pageStateLiveData.value = PageInfo(courseDetail.resourceList?.total ?: 0)
                    }
                    //填充课件列表
                    val resourcePage = ResourcePage(rowIndex, courseDetail.resourceList?.resources)
                    resourceListMap.put(rowIndex, resourcePage)
                    resourceListLiveData.postValue(resourcePage)
                    //选择默认课件
                    val position = currentPosition
                    // A page of another row leaves the pending selection for its own row's page.
                    if (position != null && position.first == rowIndex) {
                        // Cleared before the selection, so the position selectResource stores for
                        // an unpaid item stays pending for the reload after paying.
                        currentPosition = null
                        val positionPage = resourceListMap.get(position.first)
                        if (positionPage != null) {
                            val resourceList = positionPage.resourceList
                            if (!resourceList.isNullOrEmpty()) {
                                val resource = resourceList[position.second]
                                if (resource != null) {
                                    selectResource(
                                        resource,
                                        position.first,
                                        position.second
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    fun loadResourceDetail(resource: CourseDetail.Resource, row: Int, column: Int) {
        subscribeEntity(
            apiService.getResourceDetail(resource.id, resource.getName()),
            showLoading = true,
            onSuccess = {
                it?.apply {
                    if (data != null) {
                        // Row and column are attached so observers know which cell the detail
                        // belongs to.
                        resourceDetailLiveData.value = OrdinalResourceDetail(row, column, this.data)
                    }
                }
            }
        )
    }

    fun loadSubjects(pageSize: Int) {
        // The grade comes from the channel config once its check has passed, otherwise from
        // preferences. An empty grade is sent as null, and page 1 is requested with twice pageSize
        // items.
        val gradeId = if (ChannelConfig.isGradeCheckPassed()) {
            ChannelConfig.placeholderOne
        } else {
            PrefsUtil.getByExample("gradeId", "") as String
        }
        subscribeEntity(
            ApiFactory.getMainService().getHotCourse(
                gradeId.ifEmpty { null },
                1,
                pageSize * 2
            ),
            showLoading = true,
            onSuccess = {
                subjectListLiveData.value = it?.data?.courseList?.subjectList
            }
        )
    }

    var ad: AD? = null

    fun loadAd() {
        subscribeEntity(
            ApiFactory.getMainService().getAdContent(
                AdIdManager.getInstance().getAdId4()
            ),
            onServerError = {
                //任何错误都忽略
                true
            },
            onSuccess = {
                it?.apply {
                    // A response without info keeps the previously loaded ad.
                    if (data?.info != null) {
                        ad = data.info
                    }
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the shared user LiveData would keep calling an observer belonging to a
        // cleared ViewModel.
        AppViewModel.instance.userInfoLiveData.removeObserver(userInfoObserver)
    }
}
