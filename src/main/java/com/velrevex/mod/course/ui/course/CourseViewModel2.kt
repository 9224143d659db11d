/*
 * Drives a paged course screen. On creation it records the course visit, then either asks the
 * server where a given resource sits or starts at page 0. Pages of eight resources come through
 * CourseRepository, are cached by zero-based page index and are pushed to observers through
 * LiveData. A (page, item) cursor waits until its page arrives; that item is then opened as if
 * clicked and the cursor is cleared. Two observers on the shared AppViewModel, one for the user
 * and one for the countdown, are attached with observeForever in init and must be detached in
 * onCleared.
 */
package com.velrevex.mod.course.ui.course

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.ads.getStringRes
import app.ads.fixTeacherName
import app.channel.ChannelConfig
import app.core.common.ui.state.CheckState
import app.mine.config.SettingConfigs
import app.network.ApiFactory
import app.util.AppManager
import app.util.DataUtils
import app.util.Logger
import app.util.PrefsUtil
import com.velrevex.common.bean.AD
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.course.R
import course.data.CourseRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import paging.model.OrdinalResourceDetail
import paging.model.PageInfo2
import paging.model.ResourcePage2

class CourseViewModel2(
    private val courseId: String,
    private val extraId: String?
) : BaseViewModel() {

    private val uiConfig = SettingConfigs.privacyConfig
    @get:JvmName("repositoryLazy") private val repository by lazy { CourseRepository() }
    private var userInfo: UserInfo? = null
    private var ad: AD? = null

    /**
     * Keyed by zero-based page index. loadPage skips a page already stored here unless forced, so
     * reload must empty it first.
     */
    @get:JvmName("resourceCacheLazy") private val resourceCache by lazy { SparseArray<ResourcePage2>() } //页面资源缓存区

    @get:JvmName("pageInfoLiveDataLazy") private val pageInfoLiveData by lazy { MutableLiveData<PageInfo2>() } //页面资源信息
    @get:JvmName("courseDetailLiveDataLazy") private val courseDetailLiveData by lazy { MutableLiveData<CourseDetail>() } //课程详情信息
    @get:JvmName("resourceGroupLiveDataLazy") private val resourceGroupLiveData by lazy { MutableLiveData<ResourcePage2>() } //课程资源列表信息
    @get:JvmName("resourceDetailLiveDataLazy") private val resourceDetailLiveData by lazy { MutableLiveData<OrdinalResourceDetail>() } //课程资源详情信息
    private val userInfoObserver by lazy { Observer<UserInfo?> { setUserInfo(it) } }
    @get:JvmName("payStateLiveDataLazy") private val payStateLiveData by lazy { MutableLiveData<Int>() } //需要重定向支付状态
    @get:JvmName("subjectLiveDataLazy") private val subjectLiveData by lazy { MutableLiveData<List<SubjectList.CourseList.Subject>>() } //科目列表信息
    @get:JvmName("finishStateLiveDataLazy") private val finishStateLiveData by lazy { MutableLiveData<Int>() } //班级结束状态
    /**
     * Mirrors the shared countdown value. A value of 0 puts the UI into state 3 with the finished
     * message and forces a fresh load of page 0, replacing the cached copy.
     */
    @get:JvmName("finishObserverLazy") private val finishObserver by lazy {
        Observer<Int> {
            finishStateLiveData.value = it
            if (it == 0) { //班级结束刷新资源，禁用当前数据
                uiState.updateState(3, getStringRes(R.string.course_string_activity_finish))
                loadPage(refresh = true, force = true)
            }
        }
    }
    /**
     * Set true when a page request is subscribed. In this class it is reset only by the page error
     * handler; callers can reset it through setPendingLoad.
     */
    private var pendingLoad = false //标记正在加载
    /**
     * Page index first, index within that page second. loadPage reads this cursor once its page
     * arrives, to open that item.
     */
    private var pageCursor: Pair<Int, Int>? = null //<页级索引，当前页项目级索引>

    init {
        repository.addCourseRecord(courseId).subscribeEntity(
            onError = { true })
        // With an extra id the server decides the starting page. Otherwise the cursor (0, 0) makes
        // the first item of page 0 open once page 0 has loaded.
        if (!extraId.isNullOrEmpty()) {
            fetchOffset(courseId, extraId)
        } else {
            pageCursor = Pair(0, 0)
            loadPage(refresh = true)
        }
        val appViewModel = AppViewModel.getInstance()
        // Seeded from the current value so isLoggedIn works before the observer fires.
        userInfo = appViewModel.userInfoLiveData.value
        appViewModel.userInfoLiveData.observeForever(userInfoObserver)
        appViewModel.countDownLiveData.observeForever(finishObserver)
    }

    fun fetchOffset(courseId: String, offsetId: String) {
        repository.getResourcePosition(courseId, offsetId).subscribeEntity(
            showLoading = true,
            onSuccess = {
                it?.data?.apply {
                    // The server offset is split by ResourcePage2 into a page index and a position
                    // within that page. The cursor is set after the load is started, and the
                    // load's completion handler consumes it.
                    val rowIndex = ResourcePage2.pageOf(offset)
                    val columnIndex = ResourcePage2.indexInPage(offset)
                    loadPage(refresh = true, page = rowIndex)
                    setPageCursor(Pair(rowIndex, columnIndex))
                }
            }
        )
    }

    fun reportParentStudyRecord(name: String, second: Int) {
        Logger.logDebug("统计+++parentAssistantStudyRecord", "秒:$second className：$name")
        // Nothing is reported until the course detail has loaded, because its stage, grade,
        // subject and name fields go into the report.
        val value = courseDetailLiveData.value ?: return
        repository.reportPlayEvent(
            value.isSyncCourse, value.xueduan, value.nianji,
            value.xueke, value.formatName, name, second).subscribeEntity(
            onSuccess = {
                Logger.logDebug("家长助手-学习记录上报", "onSuccess")
            })
    }

    fun reload() {
        // Clearing both the LiveData value and the cache makes the cache check in loadPage pass.
        // The cursor's page is reloaded, or page 0 when there is no cursor.
        resourceGroupLiveData.value = null
        resourceCache.clear()
        loadPage(refresh = true, page = pageCursor?.first ?: 0)
    }

    fun onResourceClick(item: CourseDetail.Resource, p: Int, position: Int) {
        // Paid items fetch their detail. Payable items emit pay state 2, and all others emit pay
        // state 1.
        when {
            item.isPaid -> {
                loadResourceDetail(item, p, position)
            }
            item.isPayable() -> {
                // setValue notifies active observers synchronously, so a payment observer that
                // reads getPageCursor sees this (page, position). The cursor is cleared as soon as
                // dispatch returns.
                pageCursor = Pair(p, position)
                payStateLiveData.value = 2
                pageCursor = null
            }
            else -> {
                pageCursor = Pair(p, position)
                payStateLiveData.value = 1
                pageCursor = null
            }
        }
    }

    fun logPlayBack(currentPosition: Long, durationMs: Long, sectionId: String?) {
        if (!isLoggedIn() || sectionId.isNullOrEmpty()) return
        // Milliseconds are converted to whole seconds, truncated: 125900 ms gives 125.
        val current = (currentPosition / 1000f).toInt()
        val duration = (durationMs / 1000f).toInt()
        Logger.logDebug("统计+++addPlayBackLength", "秒:$current 总：$duration  课时id:$sectionId")
        repository.addPlayBackLength(sectionId, current, duration).subscribeEntity(
            onSuccess = { Logger.logDebug("统计+++addPlayBackLength", "onSuccess") },
            onError = { true }
        )
    }

    fun addResourceRecord(resourceId: String) {
        repository.addResourcesRecords(resourceId).subscribeEntity(
            onError = { true }
        )
    }

    fun reportProgress(resourceId: String, progress: Long) {
        if (!ChannelConfig.hasUser()) return
        // Truncated to seconds, and anything under a minute is dropped. For example, 59999 ms
        // gives 59 and is ignored, while 60000 ms gives 60 and is sent.
        val time = (progress / 1000f).toInt()
        if (time < 60) return
        repository.addVideoPlayTimes(resourceId, time).subscribeEntity(
            onError = { true })
    }

    fun loadPage(refresh: Boolean = false, page: Int = 0, force: Boolean = false) {
        if (resourceCache[page] != null && !force) return
        // The server's page numbers start at 1, so local page 2 requests page 3 with eight items.
        // Only a refresh updates the course detail, the page info and the promotion countdown.
        repository.getCourseDetail(courseId, page + 1, 8).subscribeEntity(
            onSubscribe = { pendingLoad = true },
            showLoading = true,
            onSuccess = { entity ->
                if (entity == null) return@subscribeEntity
                val data = entity.data ?: return@subscribeEntity
                if (refresh) {
                    if (ChannelConfig.isCustomCommonFlag()) {
                        data.teacherList.forEach {
                            it.fixTeacherName()
                        }
                    }
                    courseDetailLiveData.value = data
                    when {
                        // An empty course switches the UI to the empty-classes state and returns
                        // before anything is cached or posted.
                        data.resourceList?.total == 0 -> {
                            uiState.updateState(3, getStringRes(R.string.course_string_empty_classes))
                            return@subscribeEntity
                        }
                        else -> pageInfoLiveData.value = PageInfo2(data.resourceList?.total ?: 0)
                    }
                    // The countdown starts only when a discount or concessional promotion exists
                    // and promotionData is present. It counts from the promotion end time, with
                    // the response time parsed as the current time.
                    if (!data.hasDiscountPromotion() && !data.hasConcessionalPromotion()) {
                        //do nothing
                    } else if (data.promotionData != null) {
                        val endTime = data.promotionData!!.endTime?.toInt()
                        val time = DataUtils.parseDateTime(entity.time)
                        AppViewModel.getInstance().startCountDown(endTime, time.toInt())
                    }
                }
                val pageResource = ResourcePage2(page, data.resourceList?.resources)
                resourceCache.put(page, pageResource)
                resourceGroupLiveData.postValue(pageResource)
                pageCursor?.let { (p, i) ->
                    resourceCache[p]?.resourceList
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(i)?.let { item ->
                            onResourceClick(item, p, i)
                        }
                    // Cleared even when the cursor's page is not in the cache, so a cursor
                    // pointing at a page other than the one just loaded is discarded.
                    setPageCursor(null)
                }
            },
            onException = {
                pendingLoad = false
                false
            },
            onError = {
                if (it?.code == 20011) {
                    // For error code 20011, the current activity is finished after two seconds.
                    // The filter still returns false.
                    viewModelScope.launch {
                        delay(2 * 1000L)
                        AppManager.getInstance().currentActivity().finish()
                    }
                }
                false
            }
        )
    }

    fun loadSubjects(page: Int) {
        // The grade comes from the channel placeholder when the grade check passed, otherwise from
        // the stored gradeId. An empty grade is sent as null.
        val grade = if (ChannelConfig.isGradeCheckPassed()) {
            ChannelConfig.placeholderOne
        } else {
            PrefsUtil.getByExample("gradeId", "") as String
        }
        // The request always asks for page 1 with twice the requested count: page 3 fetches the
        // first 6 subjects.
        ApiFactory.getMainService().getHotCourse(
            nianji = grade.takeIf { it.isNotEmpty() },
            curr = 1,
            limits = 2 * page
        ).subscribeEntity(
            showLoading = true,
            onSuccess = { subjectLiveData.value = it?.data?.courseList?.subjectList }
        )
    }

    fun loadResourceDetail(item: CourseDetail.Resource, p: Int, position: Int) {
        repository.getResourceDetail(item.id, item.getName()).subscribeEntity(
            showLoading = true,
            onSuccess = { entity ->
                entity?.data?.let { resourceDetailLiveData.value = OrdinalResourceDetail(p, position, it) }
            })
    }

    /**
     * True unless the channel id equals "182" and the user is also VIP.
     */
    fun needsVipCheck(): Boolean =
        ChannelConfig.getChannelId2() != "182" ||
                !AppViewModel.getInstance().isVip()

    fun isLoggedIn() = userInfo?.isLogin() == true
    fun getUiConfig() = uiConfig
    fun getUserInfo() = userInfo
    fun setUserInfo(userInfo: UserInfo?) { this.userInfo = userInfo }
    fun getAd() = ad
    fun getPageInfoLiveData() = pageInfoLiveData
    fun getUserInfoLiveData() = userInfoObserver
    fun getCourseDetailLiveData() = courseDetailLiveData
    fun getSubjectLiveData() = subjectLiveData
    fun getPayStateLiveData() = payStateLiveData
    fun getResourceGroupLiveData() = resourceGroupLiveData
    fun getResourceDetailLiveData() = resourceDetailLiveData
    fun getResourceCache() = resourceCache
    fun getFinishStateLiveData() = finishStateLiveData
    fun getFinishObserver() = finishObserver
    fun isPendingLoad() = pendingLoad
    fun setPendingLoad(pendingLoad: Boolean) { this.pendingLoad = pendingLoad }
    fun getRepository() = repository
    fun getPageCursor() = pageCursor
    fun setPageCursor(pageCursor: Pair<Int, Int>?) { this.pageCursor = pageCursor }

    // ========== 课程收藏 ==========
    fun toggleCollect() {
        // The loaded detail object is updated in place and set again so observers are notified.
        // Nothing happens if no detail has loaded yet.
        repository.saveCourseCollection(courseId).subscribeEntity(
            showLoading = true,
            onSuccess = { entity ->
                val entity1 = courseDetailLiveData.value ?: return@subscribeEntity
                entity1.setCollection(entity?.data?.isCollectSuccess == true)
                courseDetailLiveData.value = entity1
            }
        )
    }

    /**
     * Both observers were added with observeForever, so they are detached here. The countdown that
     * loadPage may have started is cancelled too.
     */
    override fun onCleared() {
        super.onCleared()
        AppViewModel.getInstance().apply {
            userInfoLiveData.removeObserver(userInfoObserver)
            countDownLiveData.removeObserver(finishObserver)
            cancelCountDown()
        }
    }

    // The names the fullscreen layout binds: the loaded resource detail, and the collect state of
    // the course as its checked state.
    fun getDetailData() = resourceDetailLiveData
    fun getCheckState() = CheckState(courseDetailLiveData.value?.isCollection())
}
