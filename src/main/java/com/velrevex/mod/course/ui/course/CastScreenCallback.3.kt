/*
 * Supplies media to the cast-screen service: the URL captured when casting was requested and the
 * local player's current position. It pauses the activity once casting starts.
 */
package com.velrevex.mod.course.ui.course

import com.velrevex.common.arouter.service.CastScreenService

class CastScreenCallback(
    private val dataSource: String?,
    private val control: ControlClickListener,
) : CastScreenService.CastMedia {
    override fun getVideoUrl(): String? {
        return dataSource
    }

    override fun onStart() {
        control.activity.onPause()
    }

    override fun onStop() {
    }

    override fun getDuration(): Long {
        return control.activity.getBindingOf().viewVideo.currentPosition
    }
}
