/*
 * Supplies cast-screen playback data: the URL captured when casting began, and the video view's
 * current position as the duration. onStart pauses the activity's video and cast service, and
 * onStop does nothing.
 */
package com.velrevex.mod.course.ui.course

import com.velrevex.common.arouter.service.CastScreenService

class CastScreenCallback(private val url: String?, private val activity: CourseActivity) : CastScreenService.CastMedia {
    override fun getVideoUrl(): String? {
        return url
    }

    override fun getDuration(): Long {
        return activity.playerBinding.viewVideo.currentPosition
    }

    override fun onStart() {
        activity.onPause()
    }

    override fun onStop() {
    }
}
