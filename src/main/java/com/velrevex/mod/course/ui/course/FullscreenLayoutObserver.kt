/*
 * Moves the video view between the fullscreen container and the normal player container whenever
 * the fullscreen flag changes. The same layout params are reused at index 0, so the video sits
 * beneath the container's other children. In debug mode it also hides the focus indicator while
 * fullscreen and returns focus to the controller when leaving it.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import app.ads.ifElse
import com.velrevex.mod.course.R

class FullscreenLayoutObserver(private val params: FrameLayout.LayoutParams, private val activity: CourseActivity2) : Observer<Boolean> {

    override fun onChanged(b1: Boolean) {
        val video = activity.binding.videoView
        val parent = video.parent
        (parent as ViewGroup).removeView(activity.binding.videoView)
        val container: ViewGroup = if(b1) {
            activity.binding.fullscreenBinding.root as ViewGroup
        } else {
            activity.binding.vgPlayer
        }
        if(ChannelConfig.isDebug()) {
            val fs = FocusHandlerManager.getDefault().getFocusState(activity)
            fs.getView().visibility = ifElse(b1, View.GONE, View.VISIBLE)
            if(!b1) {
                activity.binding.controllerLayout.requestFocus()
            }
        }
        container.addView(activity.binding.videoView, 0, params)
        container.bringToFront()
        activity.findViewById<ImageButton?>(R.id.ib_back)?.also {
            it.visibility = if (!b1) View.VISIBLE else View.GONE
        }
    }

}
