/*
 * Returns a new CourseApi on each call; lazy callers keep the first one.
 */
package com.velrevex.mod_practice.practice

import app.course.api.CourseApi

/** CourseApi factory */
internal object QuestionApiFactory : () -> CourseApi {
    override fun invoke(): CourseApi = CourseApi()
}
