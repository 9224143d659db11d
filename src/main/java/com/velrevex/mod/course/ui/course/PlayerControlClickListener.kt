/*
 * Dispatches clicks on the player controls, by view id, to actions on the activity. These are
 * play/pause, the catalog, clarity or speed dialogs, leaving fullscreen, casting, or moving to the
 * next resource. Whatever the view, the user-active flag is posted afterwards, so any click counts
 * as user activity.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import com.velrevex.mod.course.R
import app.service.ServiceLocator
import app.util.Logger

class PlayerControlClickListener(val activity: CourseActivity2) : View.OnClickListener {
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_play -> {
                activity.togglePlay()
            }
            R.id.tv_catalog -> {
                activity.catalogDialog.show()
            }
            R.id.tv_clarity -> {
                activity.clarityDialog.show()
            }
            R.id.tv_speed -> {
                // When the video view reports that speed is not supported, a tip dialog is shown
                // in place of the speed picker.
                if (activity.binding.videoView.isSpeedSupported()) {
                    activity.speedDialog.show()
                } else {
                    activity.speedTipDialog.show()
                }
            }
            R.id.iv_back -> {
                activity.playVm.fullscreen.value = false
            }
            R.id.ib_tv -> {
                val videoUrl = activity.binding.videoView.getDataSource()
                try {
                    // The cast service is fetched from the locator once and kept on the activity.
                    // Later clicks reuse it and only replace the listener with one that carries
                    // the current data source.
                    if(activity.castService == null) {
                        activity.castService = ServiceLocator.getCastScreenService2()
                    }
                    activity.castService?.setCastListener(CastScreenCallback(videoUrl, this))
                    Logger.logDebug("CastScreenDialog2", "showCastScreenDialog ")
                    activity.castService?.attach(activity)
                    activity.isSeeking = true
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            R.id.iv_next -> {
                activity.playNext()
            }
        }
        activity.playVm.isControllerShowing.postValue(true)
    }
}
