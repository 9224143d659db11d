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
                activity.togglePlayPause()
            }
            R.id.tv_catalog -> {
                activity.catalogDialog.show()
            }
            R.id.tv_clarity -> {
                activity.clarityDialog.show()
            }
            R.id.tv_speed -> {
                // Video views without speed support get a separate dialog instead of the speed
                // picker.
                if (activity.binding.videoView.isSpeedSupported()) {
                    activity.speedDialog.show()
                } else {
                    activity.speedUnsupportedDialog.show()
                }
            }
            R.id.iv_back -> {
                // Assigning value updates observers at once and must run on the main thread, where
                // click callbacks are delivered.
                activity.playerViewModel.fullscreen.value = false
            }
            R.id.ib_tv -> {
                // 投屏
                val dataSource = activity.binding.videoView.getDataSource()
                // The cast service is fetched on first use and kept on the activity; every tap
                // sets a new callback that captures the data source at that moment.
                if (activity.castScreenService == null) {
                    activity.castScreenService = ServiceLocator.getCastScreenService()
                }
                activity.castScreenService?.setCastListener(
                    CastScreenCallback(
                        dataSource = dataSource,
                        control = this@ControlClickListener
                    )
                )
                activity.castScreenService?.attach(activity)
            }
            R.id.iv_next -> {
                // 播放下一个节
                activity.playNextResource()
            }
        }
        activity.playerViewModel.isControllerShowing.postValue(true)
    }
}
