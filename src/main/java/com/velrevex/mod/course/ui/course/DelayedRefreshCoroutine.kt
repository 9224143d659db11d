/*
 * Waits the given time, then toggles play and pause on the activity.
 */
package com.velrevex.mod.course.ui.course

import kotlinx.coroutines.delay

suspend fun delayedRefresh(delayMillis: Long, activity: CourseActivity2) {
    delay(delayMillis)
    activity.togglePlay()
}
