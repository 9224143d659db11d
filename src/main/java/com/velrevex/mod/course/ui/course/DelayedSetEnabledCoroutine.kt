/*
 * After the delay, enables the binding only when the list holds four or fewer entries.
 */
package com.velrevex.mod.course.ui.course

import kotlinx.coroutines.delay

suspend fun delayedSetEnabled(delayMillis: Long, entities: List<*>, activity: CourseActivity2): Unit {
    delay(delayMillis)
    activity.binding.root.setEnabled(if (entities.size > 4) false else true)
}
