/*
 * Holds a teacher's detail, follow state and paged course list as LiveData for a screen to
 * observe, and fills them from the main service through subscribeEntity. loadPage drives paging.
 * Page 1 resets hasMore and also publishes the detail and follow state, while later pages only
 * publish courses and may end paging. The page and hasMore fields are shared with the page getters
 * the screen calls.
 */
package com.velrevex.mod.teacher.ui.detail

import androidx.lifecycle.MutableLiveData
import app.ads.fixTeacherDetailName
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.route.Router
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.TeacherDetail
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class TeacherDetailViewModel : BaseViewModel() {

    /**
     * Each LiveData is created on first access by its factory object below, and lazy's default
     * mode synchronizes that first creation.
     */
    val detailData: MutableLiveData<TeacherDetail> by lazy(DetailFactory)
    val followData: MutableLiveData<Boolean> by lazy(FollowStateFactory)
    val courseListData: MutableLiveData<List<Course>> by lazy(CourseListFactory)

    /**
     * page is the last page that loaded successfully, not the one requested, because it only
     * advances inside onSuccess.
     */
    private var page = 1
    private var hasMore = true
    fun isHasMore() = hasMore
    fun isFirstPage() = page == 1
    fun getNextPage() = page + 1

    /**
     * 关注切换
     */
    fun toggleFollow(id: String?) {
        if (ChannelConfig.hasUser()) {
            // The follow flag is inverted from its current local value rather than read from the
            // response, so an unset value becomes true.
            subscribeEntity(
                ApiFactory.getMainService().followTeacher(id),
                onSuccess = {
                    followData.value = !(followData.value ?: false)
                }
            )
        } else {
            // Without a user no request is sent, and the default channel is opened instead.
            Router.create().openDefaultChannel()
        }
    }

    /**
     * 加载该页
     */
    fun loadPage(id: String?, targetPage: Int = 1) {
        // Requesting page 1 re-enables paging, so a refresh works after the list had ended.
        if (targetPage == 1) {
            hasMore = true
        }
        // Once paging has ended, requests for later pages return without a network call.
        if (!hasMore) return
        subscribeEntity(
            ApiFactory.getMainService().getTeacherInfo(id, curr = targetPage),
            onSuccess = {
                page = targetPage
                courseListData.value = it?.data?.info?.courseList
                if (isFirstPage()) {
                    val detail = it?.data?.info
                    // The name fix is applied only to a non-null detail and only when the custom
                    // common flag is set, before observers receive it.
                    if (detail != null && ChannelConfig.isCustomCommonFlag()) {
                        detail.fixTeacherDetailName()
                    }

                    detailData.value = detail
                    followData.value = it?.data?.info?.isFollow()
                    // A first page with fewer than 30 courses ends paging. For example, 12 courses
                    // sets hasMore to false.
                    if ((it?.data?.info?.courseList?.size ?: 0) < 30) {
                        hasMore = false
                    }
                } else {
                    it?.data?.info?.courseList?.let { t ->
                        if (t.isEmpty()) {
                            // The empty-list notice is shown only the first time the end is
                            // reached. After that hasMore is false and the early return blocks
                            // further loads.
                            if (hasMore) {
                                uiState.updateState(
                                    3,
                                    msg = "暂无更多课程"
                                )
                            }
                            hasMore = false
                        }
                    }
                }
            }
        )
    }

    /**
     * These factory objects are passed to lazy, and each returns a new empty LiveData.
     */
    object DetailFactory : Function0<MutableLiveData<TeacherDetail>> {
        override fun invoke(): MutableLiveData<TeacherDetail> {
            return MutableLiveData()
        }
    }

    object FollowStateFactory : Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    object CourseListFactory : Function0<MutableLiveData<List<Course>>> {
        override fun invoke(): MutableLiveData<List<Course>> {
            return MutableLiveData()
        }
    }
}
