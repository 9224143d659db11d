/*
 * Puts hot courses into the activity's course grid only while the search result list is null or
 * empty, so hot courses that arrive later never overwrite shown results.
 */
package com.velrevex.mod.zxx.ui.search

import androidx.lifecycle.Observer
import com.velrevex.common.bean.HotCourse
import com.velrevex.common.bean.base.BaseCourse

class HotCourseObserver(private val model: TvSearchViewModel, private val activity: TvSearchActivity)
    : Observer<List<HotCourse>> {

    override fun onChanged(courses: List<HotCourse>) {
        val searchCourses = model.searchCoursesLiveData.value
        if (searchCourses.isNullOrEmpty()) {
            activity.courseAdapter.replaceData(courses as? MutableList<BaseCourse>)
        }
    }
}
