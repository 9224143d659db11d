/*
 * Supplies cast-screen playback data: the URL captured when casting began, and as the duration the
 * player's current position (CourseActivity, CourseTestActivity) or the seek-bar progress
 * (CourseActivity2). onStart pauses the activity's video and cast service; for CourseActivity2 it
 * also sets its casting flag, and onStop clears that flag and the user-seeking flag set by the cast
 * click. onStop does nothing for the others.
 */
package com.velrevex.mod.course.ui.course

import com.velrevex.common.arouter.service.CastScreenService

class CastScreenCallback private constructor(
    private val dataSource: String?,
    private val position: () -> Long,
    private val start: () -> Unit,
    private val stop: () -> Unit
) : CastScreenService.CastMedia {

    constructor(url: String?, activity: CourseActivity) : this(
        url, { activity.playerBinding.videoView.currentPosition }, { activity.onPause() }, {})

    constructor(dataSource: String?, control: PlayerControlClickListener) : this(
        dataSource,
        { control.activity.controller.seekBar.progress.toLong() },
        { control.activity.isCasting = true; control.activity.onPause() },
        { control.activity.isSeeking = false; control.activity.isCasting = false })

    constructor(dataSource: String?, control: ControlClickListener) : this(
        dataSource, { control.activity.binding.videoView.currentPosition }, { control.activity.onPause() }, {})

    override fun getVideoUrl(): String {
        return dataSource.orEmpty()
    }

    override fun getDuration(): Long {
        return position()
    }

    override fun onStart() {
        start()
    }

    override fun onStop() {
        stop()
    }
}
