/*
 * The search state shared by the TV search screens: a keyword searched by pinyin initials over
 * courses and teachers (SearchRepository.searchAll), the result lists and their counts, flags the
 * layouts bind to, and the keyword history kept in preferences (at most ten, newest last).
 */
package com.velrevex.mod.zxx.ui.search

import androidx.lifecycle.MutableLiveData
import app.util.JsonUtil
import app.util.PrefsUtil
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import search.SearchRepository

open class BaseSearchViewModel : BaseViewModel() {

    val repository: SearchRepository by lazy { SearchRepository() }

    val courseItemsLiveData = MutableLiveData<MutableList<SearchCourse>?>()
    val teacherListLiveData = MutableLiveData<MutableList<Teacher>?>()
    val historyLiveData = MutableLiveData<MutableList<String>?>()
    val hasCourses = MutableLiveData<Boolean>()
    val hasTeachers = MutableLiveData<Boolean>()
    val hasHistory = MutableLiveData<Boolean>()
    val loadingFlag = MutableLiveData<Boolean>()
    val searchKeyword = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val showCourseFlag = MutableLiveData<Boolean>()
    val showTeacherFlag = MutableLiveData<Boolean>()
    val showHistoryFlag = MutableLiveData<Boolean>()

    /** True while a search is on its way. */
    var searching = false
        private set

    /** Course count and teacher count of the last result. */
    val counts = arrayOf(0, 0)

    private val history: MutableList<String> by lazy {
        val json = PrefsUtil.getByExample("searchHistory", "") as String
        if (json.isEmpty()) mutableListOf() else JsonUtil.toList<String>(json).toMutableList()
    }

    init {
        refreshHistory()
    }

    /**
     * Searches courses and teachers whose pinyin initials match the keyword; an empty keyword
     * clears the results and shows the history again. With saveHistory the keyword is kept in the
     * history once it finds something.
     */
    fun search(keyword: String?, saveHistory: Boolean = true) {
        searchKeyword.value = keyword
        if (keyword.isNullOrEmpty()) {
            courseItemsLiveData.value = null
            teacherListLiveData.value = null
            showCourseFlag.value = false
            showTeacherFlag.value = false
            refreshHistory()
            return
        }
        searching = true
        loadingFlag.value = true
        subscribeEntity(repository.searchAll(keyword), onSuccess = { result ->
            // A reply for a keyword that has since changed is dropped.
            if (keyword != searchKeyword.value) return@subscribeEntity
            val courses = result.data?.courseList
            val teachers = result.data?.teacherList
            counts[0] = courses?.size ?: 0
            counts[1] = teachers?.size ?: 0
            hasCourses.value = counts[0] > 0
            hasTeachers.value = counts[1] > 0
            showCourseFlag.value = counts[0] > 0
            showTeacherFlag.value = counts[0] == 0 && counts[1] > 0
            showHistoryFlag.value = false
            title.value = keyword
            courseItemsLiveData.value = courses
            teacherListLiveData.value = teachers
            if (saveHistory && (counts[0] > 0 || counts[1] > 0)) addToHistory(keyword)
        }, skipComplete = {
            searching = false
            loadingFlag.value = false
            false
        })
    }

    /** Records the chosen course with the server, as the HD search does. */
    fun reportKeyword(courseId: String) {
        subscribeEntity(repository.joinCourse(courseId))
    }

    fun addToHistory(keyword: String?) {
        if (keyword.isNullOrEmpty() || history.contains(keyword)) return
        history.add(keyword)
        if (history.size > 10) history.removeAt(0)
        PrefsUtil.put("searchHistory", JsonUtil.toJson(history.toList()))
        historyLiveData.value = history.toMutableList()
        hasHistory.value = true
    }

    fun refreshHistory() {
        hasHistory.value = history.isNotEmpty()
        showHistoryFlag.value = history.isNotEmpty()
        historyLiveData.value = history.toMutableList()
    }

    fun clearHistory() {
        history.clear()
        PrefsUtil.put("searchHistory", "")
        hasHistory.value = false
        showHistoryFlag.value = false
    }
}
