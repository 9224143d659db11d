/*
 * Dispatches taps on the player controls to CourseTestActivity: play or pause, catalog, clarity
 * and speed dialogs, leaving fullscreen, casting and playing the next resource. Whatever was
 * tapped, including unknown ids, it then posts true to showControls so the controls stay visible.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import app.service.ServiceLocator
import com.velrevex.mod.course.R

class ControlClickListener(
    val activity: CourseTestActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_play -> {
                activity.togglePlayPauseOf()
            }
            R.id.tv_catalog -> {
                activity.catalogDialogOf().show()
            }
            R.id.tv_clarity -> {
                activity.clarityDialogOf().show()
            }
            R.id.tv_speed -> {
                // Video views without speed support get a separate dialog instead of the speed
                // picker.
                if (activity.getBindingOf().viewVideo.isSpeedSupported) {
                    activity.speedDialogOf().show()
                } else {
                    activity.speedUnsupportedDialogOf().show()
                }
            }
            R.id.iv_back -> {
                // Assigning value updates observers at once and must run on the main thread, where
                // click callbacks are delivered.
                activity.playerViewModelOf().fullscreen().value = false
            }
            R.id.ib_tv -> {
                // 投屏
                val dataSource = activity.getBindingOf().viewVideo.dataSource
                // The cast service is fetched on first use and kept on the activity; every tap
                // sets a new callback that captures the data source at that moment.
                if (activity.getCastScreenServiceOf() == null) {
                    activity.setCastScreenService(ServiceLocator.castScreenService())
                }
                activity.getCastScreenServiceOf()?.setCastListener(
                    CastScreenCallback(
                        dataSource = dataSource,
                        control = this@ControlClickListener
                    )
                )
                activity.getCastScreenServiceOf()?.attach(activity)
            }
            R.id.iv_next -> {
                // 播放下一个节
                activity.playNextResourceOf()
            }
        }
        activity.playerViewModelOf().showControls().postValue(true)
    }
}
