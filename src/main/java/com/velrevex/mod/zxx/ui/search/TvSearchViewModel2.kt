/*
 * Keyboard-driven search built on BaseSearchViewModel. Each typed key extends the keyword and
 * searches again. Deleting down to nothing clears the keyword and the results and refreshes the
 * history instead of searching. Choosing a course reports its id. Its name is also added to the
 * history, but only when hasCourses is true and searching is false.
 */
package com.velrevex.mod.zxx.ui.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.bean.base.BaseCourse

class TvSearchViewModel2 : BaseSearchViewModel() {

    val keywordLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    var searchOnInput = false

    fun selectCourse(course: BaseCourse?) {
        (course as? SearchCourse)?.run {
            reportKeyword(id.toString())
            if (hasCourses.value == true && !searching) {
                addToHistory(courseName)
            }
        }
    }

    fun appendKeyword(string: String) {
        val oldText = keywordLiveData.value.orEmpty()
        keywordLiveData.value = oldText.run {
            takeIf { TextUtils.isEmpty(this) }?.let { string } ?: oldText + string
        }
        searchOnInput = false
        search(keywordLiveData.value, true)
    }

    fun deleteKeyword(rightNow: Boolean) {
        if (rightNow || keywordLiveData.value?.length == 1) {
            keywordLiveData.value = null
            // No search runs on this branch, so the old results are cleared here directly, and a
            // reply still on its way is dropped.
            searchKeyword.value = null
            courseItemsLiveData.value = null
            refreshHistory()
        } else {
            // When the keyword is already null, nothing is trimmed and no search is started.
            keywordLiveData.value?.let { oldValue ->
                keywordLiveData.value = oldValue.substring(0, oldValue.length - 1)
                search(keywordLiveData.value, true)
            }
        }
    }

    /**
     * Clears the stored history and also empties the history LiveData, so the view stops showing
     * it.
     */
    fun clearResults() {
        clearHistory()
        historyLiveData.value = null
    }
}
