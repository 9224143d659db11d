/*
 * Loads subject tags and paged teacher lists from the main service and publishes them through
 * LiveData for the list screen. It keeps the last loaded page and a more-pages flag, which the
 * screen reads before asking for the next page.
 */
package com.velrevex.mod.teacher.ui.list

import androidx.lifecycle.MutableLiveData
import app.network.ApiFactory
import app.util.Logger
import com.velrevex.common.bean.Tag
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class TeacherListViewModel : BaseViewModel() {

    val tagLiveData by lazy { MutableLiveData<List<Tag>>() }
    val teacherLiveData by lazy { MutableLiveData<List<Teacher>>() }

    var hasNextPage = true //有下一页 默认true
    var page = 1

    init {
        loadTags()
    }

    /**
     * curr defaults to the last loaded page. page and hasNextPage change only in the success
     * callback, and hasNextPage is computed from curr and the returned list before page is set to curr.
     */
    fun loadTeachers(subjectId: String?, curr: Int = page, pageSize: Int = 50) {
        Logger.logChunked("阿三大苏打撒旦撒", "curr:$curr teacherListPage:${page}")
        ApiFactory.getMainService().getTeacherList(subjectId, curr, pageSize).subscribeEntity(showLoading = true, onSuccess = {
            val total = it?.data?.total ?: 0
            val currTotal = (curr - 1) * pageSize + (it?.data?.list?.size ?: 0)
            hasNextPage = total > 0 && currTotal < total
            page = curr
            teacherLiveData.value = it?.data?.list
        })
    }

    fun loadTags() {
        // Success publishes the returned list with an extra tag inserted at index 0, built with
        // null as its first value.
        ApiFactory.getMainService().getTeacherXuekeList().subscribeEntity(showLoading = true, onSuccess = {
            tagLiveData.value = it?.data?.list?.also { it.add(0, Tag(null, "全部")) }
        })
    }
}
