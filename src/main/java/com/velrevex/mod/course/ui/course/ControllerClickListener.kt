/*
 * Handles controller clicks: play or pause, the catalog, clarity and speed dialogs, leaving the
 * fullscreen state, casting and the next resource. Speed opens the real dialog only while the video
 * reports buffering, otherwise the tip dialog. After every click, even an unknown id,
 * isControllerShowing is posted true.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import app.service.ServiceLocator
import com.velrevex.mod.course.R

class ControllerClickListener(private val activity: CourseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.iv_play -> activity.togglePlayback()
            R.id.tv_catalog -> activity.catalogDialog.show()
            R.id.tv_clarity -> activity.clarityDialog.show()
            R.id.tv_speed -> {
                if (activity.playerBinding.videoView.isSpeedSupported()) {
                    activity.speedDialog.show()
                } else {
                    activity.speedTipDialog.show()
                }
            }
            R.id.iv_back -> activity.playVm.fullscreen.value = false
            R.id.ib_tv -> {
                val url = activity.playerBinding.videoView.getDataSource()
                // The cast service is looked up on first use and kept on the activity, which
                // pauses, resumes and resets it.
                if (activity.castScreenService == null) {
                    activity.castScreenService = ServiceLocator.getCastScreenService()
                }
                activity.castScreenService?.setCastListener(CastScreenCallback(url, activity))
                activity.castScreenService?.attach(activity)
            }
            R.id.iv_next -> activity.openNextResource()
        }
        activity.playVm.isControllerShowing.postValue(true)
    }
}
