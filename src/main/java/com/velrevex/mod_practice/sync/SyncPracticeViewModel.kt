/*
 * Loads one page of a course's catalog through CatalogApi using the base subscribeEntity helper.
 * It keeps the returned Disposable and posts the resulting list into catalogLiveData for the
 * screen to observe.
 */
package com.velrevex.mod_practice.sync

import androidx.lifecycle.MutableLiveData
import app.catalog.api.CatalogApi
import com.velrevex.common.bean.ResourceInfo
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import io.reactivex.disposables.Disposable

//课程习题列表
class SyncPracticeViewModel : BaseViewModel() {
    val repository: CatalogApi by lazy {
        CatalogApi()
    }

    /**
     * Keeps only the newest catalog request live, because each load disposes the previous one
     * first.
     */
    private var subscription: Disposable? = null

    val resourceLiveData: MutableLiveData<List<ResourceInfo>> by lazy { MutableLiveData<List<ResourceInfo>>() }

    val collectionLiveData: MutableLiveData<List<TextBookCollection>> by lazy { MutableLiveData<List<TextBookCollection>>() }

    val catalogLiveData: MutableLiveData<List<CourseCatalog>> by lazy { MutableLiveData<List<CourseCatalog>>() }

    /**
     * Page number sent with every catalog request, starting at 1.
     */
    private var page = 1


    fun loadCatalog(courseId: String?, loading: Boolean) {
        // A null or empty course id skips the request and leaves the current list untouched.
        if (courseId?.isNotEmpty() == true) {
            subscription?.dispose()
            subscribeEntity(repository.getCourseCatalog(courseId, page), showLoading = loading, onSubscribe = {
                subscription = it
            }, onSuccess = {
                // A null response changes nothing, while a response without data or list posts
                // null.
                if (it != null) {
                    catalogLiveData.value = it.data?.list
                }
            })
        }
    }

}
