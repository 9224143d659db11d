/*
 * Gives the cast service the current video source, and the seek-bar progress as its duration. It
 * pauses the activity when casting starts and clears the user-seeking flag, set by the cast click,
 * when casting stops.
 */
package com.velrevex.mod.course.ui.course

import com.velrevex.common.arouter.service.CastScreenService

class CastScreenCallback(private val dataSource: String, private val control: PlayerControlClickListener) : CastScreenService.CastMedia {
    override val videoUrl: String
        get() {
            return dataSource
        }
    override val duration: Long
        get() {
            return peekControllerView(control.activity).seekBar().progress.toLong()
        }

    override fun onStart() {
        control.activity.onPause()
    }

    override fun onStop() {
        setUserSeeking(control.activity, false)
    }

}
