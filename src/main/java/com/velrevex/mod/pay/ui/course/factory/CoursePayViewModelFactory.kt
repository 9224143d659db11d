/*
 * Builds a CoursePayViewModel around the given CoursePay whatever modelClass asks for, so the
 * unchecked cast only holds when the caller requests that type.
 */
package com.velrevex.mod.pay.ui.course.factory

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velrevex.common.bean.CoursePay
import com.velrevex.mod.pay.ui.course.CoursePayViewModel

@Keep
class CoursePayViewModelFactory(private val coursePay: CoursePay) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return CoursePayViewModel(coursePay) as T
    }
}
