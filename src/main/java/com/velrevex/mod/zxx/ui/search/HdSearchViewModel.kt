/*
 * Drives a search screen: it restores saved search history from preferences, shows a list of hot
 * courses, turns a typed keyword into related search terms and results, and pages through course
 * results. Each repository call goes through subscribeEntity, and its callback writes into the
 * LiveData fields that the screen observes. `keyword` has to be set with setKeyword or
 * updateKeyword before loadSuggestions or loadPage does anything. `courseItems` keeps the
 * hot-course rows, so showHotSearch can fall back to them whenever a search comes back empty or
 * fails. `page`, `hasMore` and `historyRecorded` are shared between the paging and search
 * callbacks.
 */
package com.velrevex.mod.zxx.ui.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.mod.zxx.R
import com.velrevex.mod.zxx.ui.search.adapter.SearchCourseAdapter
import app.ads.getStringRes
import app.util.JsonUtil
import app.util.Logger
import app.util.PrefsUtil
import search.SearchRepository

class HdSearchViewModel : BaseViewModel() {

    val repository: SearchRepository by lazy {
        SearchRepository()
    }

    var keyword: String? = null
        private set
    /**
     * The last page that loadPage asked for; the scroll listener asks for the page after it.
     */
    private var page = 1
    /**
     * Recomputed after every page result and checked before more is loaded.
     */
    private var hasMore = true

    /**
     * Loads the next page on scroll, but only while the previous result said more rows remain.
     */
    private val endlessListener by lazy {
        object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                if (hasMore) loadPage(page + 1)
            }
        }
    }

    val searchButtonText = MutableLiveData<String>()
    val historyVisible = MutableLiveData<Boolean>()
    val hasCourses = MutableLiveData<Boolean>()
    val hasTeachers = MutableLiveData<Boolean>()
    val historyLiveData: MutableLiveData<MutableList<String>> by lazy { MutableLiveData<MutableList<String>>() }
    val courseLiveData: MutableLiveData<MutableList<SearchCourseAdapter.Item>> by lazy { MutableLiveData<MutableList<SearchCourseAdapter.Item>>() }
    val teacherLiveData: MutableLiveData<MutableList<Teacher>> by lazy { MutableLiveData<MutableList<Teacher>>() }

    /**
     * Stays null until stored history is found at start or addHistory runs for the first time.
     */
    private var searchHistory: MutableList<String>? = null
    /**
     * Set once joinCourse succeeds, and cleared again after each successful keyword search.
     */
    private var historyRecorded = false
    /**
     * The hot-course rows from the most recent courseList emission, kept without their header
     * item.
     */
    private var courseItems: MutableList<SearchCourseAdapter.Item>? = null

    var searchMode = false
        private set

    // Item types: 1 = section header with title, 2 = course row
    init {
        // An empty stored string means no history, so the history panel and list stay unset.
        val json: String = PrefsUtil.getByExample("searchHistory", "") as String
        if (json.isNotEmpty()) {
            historyVisible.value = true
            searchHistory = JsonUtil.toList(json)
            historyLiveData.value = searchHistory
        }
        // On each non-empty emission the list is built as a type 1 header followed by one type 2
        // row per course, and `courseItems` is replaced with those rows. An empty emission leaves
        // the current list as it is.
        subscribeEntity(repository.getCourseList(), onSuccess = { result ->
            val rows = result?.data?.list
            if (!rows.isNullOrEmpty()) {
                courseLiveData.value = mutableListOf<SearchCourseAdapter.Item>().apply {
                    add(SearchCourseAdapter.Item(1, getApplication<Application?>()?.getString(
                        R.string.zxx_string_hot_search)))
                    courseItems = mutableListOf<SearchCourseAdapter.Item>().also { items ->
                        for (row in rows) {
                            items.add(SearchCourseAdapter.Item(2, course = row))
                        }
                    }
                    courseItems?.let { source ->
                        addAll(source)
                    }
                }
            }
        })

        // Starts with the button showing the cancel text.
        setSearchMode(false)
    }

    /**
     * Joins the entries, putting the separator only between them: ["a","b","c"] with "," gives
     * "a,b,c", and an empty list gives "".
     */
    private fun joinStrings(keywords: List<String>, separator: String): String {
        return buildString {
            val lastIndex = keywords.size - 1
            for (index in keywords.indices) {
                if (index == lastIndex) {
                    append(keywords[index])
                } else {
                    append(keywords[index])
                    append(separator)
                }
            }
        }
    }

    /**
     * Rebuilds the course list as an optional type 3 item, a type 1 hot-search header, then the
     * cached rows. If no hot courses have arrived yet, only the leading items appear. Both result
     * flags are cleared.
     */
    fun showHotSearch(addHeader: Boolean = true) {
        courseLiveData.value = mutableListOf<SearchCourseAdapter.Item>().apply {
            if (addHeader) {
                add(SearchCourseAdapter.Item(3))
            }
            add(SearchCourseAdapter.Item(
                1, getApplication<Application?>()?.getString(
                    R.string.zxx_string_hot_search)))
            courseItems?.let { source ->
                addAll(source)
            }
        }
        hasCourses.value = false
        hasTeachers.value = false
    }

    /**
     * A null, empty or already-stored keyword is ignored. New keywords go to the end, and adding
     * an eleventh drops the oldest at index 0, so at most ten remain. The history panel is hidden
     * in every case.
     */
    fun addHistory(keyword: String?) {
        if (searchHistory == null) {
            searchHistory = mutableListOf()
        }
        val history = searchHistory!!
        if (!keyword.isNullOrEmpty() && !history.contains(keyword)) {
            history.add(keyword)
            // keep at most ten entries
            if (history.size == 11) {
                history.removeAt(0)
            }
            // The whole list is stored as JSON under the same key that init reads.
            val json: String = JsonUtil.toJson(history.toList())
            Logger.logDebug("flafjalfla=", "gan=$json")
            PrefsUtil.put("searchHistory", json)
            historyLiveData.value = history.toList() as MutableList<String>
        }
        historyVisible.value = false
    }

    /**
     * `page` is updated even when `keyword` is null, in which case no request is made.
     */
    fun loadPage(requestPage: Int) {
        page = requestPage
        keyword?.let { searchWord ->
            subscribeEntity(
                repository.searchCourses(searchWord, requestPage),
                showLoading = true,
                onSuccess = { result ->
                val rows = result?.data?.list
                if (rows.isNullOrEmpty()) {
                    showHotSearch()
                } else {
                    // Page 1 replaces the list. Later pages are appended in place to the current
                    // list, which is then assigned again so observers are notified.
                    val items = if (requestPage == 1) {
                        mutableListOf<SearchCourseAdapter.Item>().apply {
                            for (row in rows) {
                                add(SearchCourseAdapter.Item(2, course = row))
                            }
                        }
                    } else {
                        courseLiveData.value?.apply {
                            for (row in rows) {
                                add(SearchCourseAdapter.Item(2, course = row))
                            }
                        }
                    }
                    courseLiveData.value = items
                }
                val total = result?.data?.total ?: 0
                val currentSize = courseLiveData.value?.size ?: 0
                hasMore = total > 0 && currentSize < total
            }, onServerError = { _ ->
                showHotSearch()
                false
            })
        }
    }

    fun loadSuggestions() {
        // With no keyword, the UI state is set to 3 with an input prompt and nothing is requested.
        if (keyword.isNullOrEmpty()) {
            uiState.updateState(3, getStringRes(R.string.zxx_string_input_keyword))
            return
        }

        // The keyword is sent to fetch related terms. If the answer has no terms, no search
        // follows.
        subscribeEntity(
            observable = repository.getKeyWord(keyword!!),
            showLoading = true,
            onSuccess = { result ->
                result?.data?.key?.takeIf { it.isNotEmpty() }?.let { keywords ->
                    val keywordText = joinStrings(keywords, ",")
                    if (keywordText.isNotEmpty()) {
                        // The original keyword goes to history, and the comma-joined terms are
                        // what is actually searched.
                        searchKeyword(keyword!!, keywordText)
                    }
                }
            },
            skipComplete = { true })
    }

    /**
     * Does nothing for a null or empty keyword, or once a joinCourse call has already succeeded
     * since the last search.
     */
    fun saveSearchKeyword(keyword: String?) {
        if (keyword == null) return
        if (historyRecorded) return
        if (keyword.isNotEmpty()) {
            subscribeEntity(repository.joinCourse(keyword),
                    onSuccess = { historyRecorded = true })
        }
    }

    fun setKeyword(searchWord: String) {
        keyword = searchWord
    }

    /**
     * Same as setKeyword, but also accepts null, which makes loadSuggestions show its prompt.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * Shows the history panel only when entries exist, and restores the hot list without the type
     * 3 item.
     */
    fun refreshHistory() {
        historyVisible.value = !searchHistory.isNullOrEmpty()
        showHotSearch(addHeader = false)
    }

    /**
     * Enabled shows the search text, disabled shows cancel.
     */
    fun setSearchMode(enabled: Boolean) {
        searchButtonText.value = getApplication<Application?>()?.getString(
            if (enabled) R.string.zxx_string_search else R.string.common_cancel)
        searchMode = enabled
    }

    /**
     * Clears the in-memory list and the stored JSON. historyLiveData keeps its last value.
     */
    fun clearHistory() {
        searchHistory?.clear()
        PrefsUtil.put("searchHistory", "")
        historyVisible.value = false
    }

    /**
     * On success the query is added to history, and results are shown as type 2 course rows with
     * no header plus the teacher list. When neither is present, the hot list is shown instead.
     * Both success and failure record the query, and success also resets `historyRecorded` and
     * search mode.
     */
    private fun searchKeyword(query: String, term: String) {
        subscribeEntity(
            observable = repository.searchByKeyword(term),
            showLoading = true,
            onSuccess = { result ->
                addHistory(query)
                val rows = result?.data?.courseList
                val hasCourse = !rows.isNullOrEmpty()
                val teachers = result?.data?.teacherList
                val hasTeacher = !teachers.isNullOrEmpty()
                if (hasCourse || hasTeacher) {
                    courseLiveData.value = mutableListOf<SearchCourseAdapter.Item>().apply {
                        rows?.let { source ->
                            for (row in source) {
                                add(SearchCourseAdapter.Item(2, course = row))
                            }
                        }
                    }
                    teacherLiveData.value = teachers
                } else {
                    showHotSearch()
                }
                hasCourses.value = hasCourse
                hasTeachers.value = hasTeacher
                historyRecorded = false
                setSearchMode(false)
            },
            onServerError = { _ ->
                showHotSearch()
                addHistory(query)
                false
            })
    }

    /**
     * Returns the course item count, which includes any header items, and the teacher count. Each
     * is null until its list has a value.
     */
    fun getResultCounts(): Array<Int?> {
        return arrayOf(
            courseLiveData.value?.size,
            teacherLiveData.value?.size
        )
    }
}
