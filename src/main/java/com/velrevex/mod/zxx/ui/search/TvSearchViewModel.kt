/*
 * Holds the search state: a keyword built one key at a time, hot courses loaded once when the view
 * model is built, and search results with a flag for an empty search. Every keyword edit ends in
 * searchCourses. That call either queries the repository for page 1 with the current keyword or,
 * when the keyword is null, clears both the results and the flag.
 */
package com.velrevex.mod.zxx.ui.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.HotCourse
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import search.SearchRepository

class TvSearchViewModel : BaseViewModel() {

    private val repository by lazy {
        SearchRepository()
    }

    val hotCoursesLiveData: MutableLiveData<List<HotCourse>> by lazy {
        MutableLiveData()
    }

    val searchCoursesLiveData: MutableLiveData<List<SearchCourse>> by lazy {
        MutableLiveData()
    }

    val keywordLiveData: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val resultStateLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    init {
        subscribeEntity(repository.getHotCourses(), onSuccess = {
            hotCoursesLiveData.value = it?.data?.list
        })
    }

    fun appendKeyword(string: String) {
        val oldText = keywordLiveData.value.orEmpty()
        keywordLiveData.value = oldText.run {
            // An empty or null keyword is replaced by the key, and any other keyword has the key
            // added to its end; for example, "ab" plus "c" gives "abc".
            takeIf { TextUtils.isEmpty(this) }?.let { string } ?: oldText + string
        }
        searchCourses()
    }

    fun deleteKeyword(rightNow: Boolean) {
        // Deleting the last character sets null rather than an empty string, so searchCourses
        // takes its clearing branch. For example, "a" becomes null and "ab" becomes "a".
        if (rightNow || keywordLiveData.value?.length == 1) {
            keywordLiveData.value = null
        } else {
            keywordLiveData.value?.let { oldValue ->
                keywordLiveData.value = oldValue.substring(0, oldValue.length - 1)
            }
        }
        searchCourses()
    }

    fun searchCourses() {
        val keyword = keywordLiveData.value
        if (keyword != null) {
            // When the search completes, the flag is set true only if the keyword is still
            // non-empty and no results came back.
            subscribeEntity(repository.searchCourses(keyword, 1),
                onSuccess = {
                    if (keyword == keywordLiveData.value) {
                        searchCoursesLiveData.value = it?.data?.list
                    }
                },
                skipComplete = {
                    if (keyword == keywordLiveData.value) {
                        resultStateLiveData.value = !keywordLiveData.value.isNullOrEmpty() && searchCoursesLiveData.value.isNullOrEmpty()
                    }
                    false
                }
            )
        } else {
            searchCoursesLiveData.value = null
            resultStateLiveData.value = null
        }
    }
}
