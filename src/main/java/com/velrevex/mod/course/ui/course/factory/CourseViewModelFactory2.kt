/*
 * Builds a CourseViewModel2 from the course id and optional source for ViewModelProvider;
 * modelClass is ignored, so this factory yields a CourseViewModel2 whatever class is requested.
 */
package com.velrevex.mod.course.ui.course.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velrevex.mod.course.ui.course.CourseViewModel2

class CourseViewModelFactory2(private val courseId: String, private val source: String?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CourseViewModel2(courseId, source) as T
    }
}
