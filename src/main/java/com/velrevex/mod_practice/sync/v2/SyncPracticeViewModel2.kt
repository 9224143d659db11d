/*
 * Loads textbook collections and course catalogs through TextbookApi, publishing each
 * result list to its own LiveData for the UI to observe. The API client and both LiveData holders
 * are built lazily on first access.
 */
package com.velrevex.mod_practice.sync.v2

import androidx.lifecycle.MutableLiveData

import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.ui.base.mvvm.BaseViewModel

import app.catalog.textbook.TextbookApi

import io.reactivex.disposables.Disposable

class SyncPracticeViewModel2 : BaseViewModel() {
    private val apiDelegate = lazy { TextbookApi() }
    private val apiService: TextbookApi by apiDelegate

    private val courseCatalogsLiveData = lazy { MutableLiveData<List<CourseCatalog>?>() }
    val courseCatalogs: MutableLiveData<List<CourseCatalog>?> by courseCatalogsLiveData

    private val textBookLiveData = lazy { MutableLiveData<List<TextBookCollection>?>() }
    val textBookCollections: MutableLiveData<List<TextBookCollection>?> by textBookLiveData
    private var job: Disposable? = null
    /**
     * The page used by loadCourseCatalogs; loadTextBooks takes its own page argument instead.
     */
    var page = 1

    fun loadTextBooks(page: Int = 1) {
        subscribeEntity(apiService.getCollections(page),
            onSuccess = {
                if (it != null) {
                    // A null response leaves the old value, but a response without data or a list
                    // posts null.
                    textBookCollections.value = it.data?.list
                }
            }
        )
    }

    fun loadCourseCatalogs(courseId: String?, showLoading: Boolean = false) {
        // A null or empty courseId starts no request and keeps the previous results.
        if (courseId.isNullOrEmpty()) return
        // Disposing the earlier request first means only the latest request can post its result.
        job?.dispose()
        subscribeEntity(apiService.getCatalog(courseId, page),
            showLoading = showLoading,
            onSubscribe = { job = it },
            onSuccess = {
                if (it != null) {
                    courseCatalogs.value = it.data?.list
                }
            }
        )
    }
}
