/*
 * Loads followed teachers page by page into teacherList and sends unfollow requests, reloading
 * from page 1 after each success. page and hasMore are shared between fetchPage and the scroll
 * listener. Every response recomputes hasMore, and onLoadMore asks for another page only while it
 * is true. A null teacherList value stands for an error or a reply without a list.
 */
package com.velrevex.mod.user.ui.study.follow

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.route.Router
import com.velrevex.common.bean.Teacher
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.base.Entity
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener

class FollowTeacherViewModel : BaseViewModel() {

    /**
     * The page is 1-based, and fetchPage sets it before each request.
     */
    private var page = 1
    private var hasMore = true
    val teacherList by lazy { MutableLiveData<MutableList<Teacher>>() }
    val endlessScrollListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (hasMore) {
                    // ++page advances the field, and fetchPage then assigns that same value again.
                    fetchPage(++page)
                }
            }
        }
    }

    fun fetchPage(targetPage: Int = 1, reset: Boolean = true) {
        page = targetPage
        val uid = ChannelConfig.getUid()
        val appId = ChannelConfig.getProductCode()
        val onSubscribeOk: (Entity<BaseList<Teacher>>?) -> Unit = {
            it?.data?.list?.let {
                // Page 1 replaces the list. Later pages are appended in place, then the same list
                // is reassigned, because an in-place mutation does not notify observers.
                if (page == 1) {
                    teacherList.value = it
                } else {
                    teacherList.value?.apply {
                        addAll(it)
                    }
                    teacherList.value = teacherList.value
                }

            } ?: let {
                teacherList.value = null
            }
            hasMore = (it?.data?.total ?: 0) > 0 && (teacherList.value?.size ?: 0) < (it?.data?.total
                ?: 0)
        }

        // On error the list is set to null, which the fragment's observer handles as a failure.
        subscribeEntity(ApiFactory.getMainService().getFollowTeacherList(appId, uid, page), onSuccess = onSubscribeOk, onServerError = {
            teacherList.value = null
            false
        })
    }

    fun unfollowAll() {

        // Without a logged-in user, no request is made and the default channel page opens.
        if (ChannelConfig.hasUser()) {
            val uid = ChannelConfig.getUid()
            // On success, posts state 3 (a toast in the fragment) and reloads page 1.
            val onSubscribeOk: (Entity<Any>?) -> Unit = {
                uiState.updateState(3, "取消关注成功")
                fetchPage()
            }

            subscribeEntity(ApiFactory.getMainService().userCancelTeacher(uid), onSuccess = onSubscribeOk)
        } else {
            Router.create().openDefaultChannel()
        }
    }

    fun unfollowTeacher(teacherId: String?) {

        if (ChannelConfig.hasUser()) {
            // Same success handling as unfollowAll: a toast, then a reload from page 1.
            val onSubscribeOk: (Entity<Any>?) -> Unit = {
                uiState.updateState(3, "取消关注成功")
                fetchPage()
            }
            subscribeEntity(ApiFactory.getMainService().followTeacher(teacherId.orEmpty()), onSuccess = onSubscribeOk)
        } else {
            Router.create().openDefaultChannel()
        }
    }
}
