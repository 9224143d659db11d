/*
 * Holds LiveData fed by `CourseRepository` calls. `loadCourseDetail` publishes the fetched course,
 * which the activity observes to start payment, and `reportReadStatus` records the progress of an
 * access request.
 */
package com.velrevex.mod_clickread.ui

import androidx.lifecycle.MutableLiveData
import app.course.CourseRepository
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.ui.base.mvvm.BaseViewModel

class ClickReadViewModel : BaseViewModel() {
    private val courseRepository: CourseRepository by lazy {
        CourseRepository()
    }
    val courseLiveData: MutableLiveData<CourseDetail> by lazy { MutableLiveData<CourseDetail>() }
    val statusLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    // Status values: 1 = request started, 3 = response received, 2 = request failed
    fun reportReadStatus(courseId: String, uniqueId: String) {
        courseRepository.fetchCourseAccess(courseId, uniqueId).subscribeEntity(
            onSubscribe = {
                statusLiveData.value = 1
            },
            onSuccess = {
                statusLiveData.value = 3
            },
            onError = {
                statusLiveData.value = 2
                true
            })
    }

    fun loadCourseDetail(courseId: String) {
        courseRepository.fetchCourseDetail(courseId).subscribeEntity(
            onSuccess = { entity ->
                entity?.data?.let {
                    courseLiveData.value = it
                }
            })

    }
}
