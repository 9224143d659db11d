/*
 * Pairs course and teacher search hits; either list may be null.
 */
package com.velrevex.common.bean

data class SearchResult(
    var courseList: MutableList<SearchCourse>? = null,
    var teacherList: MutableList<Teacher>? = null
)
