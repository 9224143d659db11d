/*
 * Moves the single video view between containers whenever playVm.fullscreen changes. True puts it in
 * flFull and false puts it back in vgPlayer, filling the container with the given params. On
 * isDebug channels it also hides the focus border inside flFull and focuses definitionLayout when
 * leaving. ib_back is visible only outside flFull.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import com.velrevex.mod.course.R

class VideoLayoutObserver(
    private val params: FrameLayout.LayoutParams,
    private val activity: CourseActivity
) : Observer<Boolean> {
    override fun onChanged(fullscreen: Boolean) {
        val parent = activity.playerBinding.videoView.parent as ViewGroup
        // A view can have only one parent, so it is detached from its current container before
        // being added.
        parent.removeView(activity.playerBinding.videoView)
        val container: ViewGroup = if (fullscreen) activity.playerBinding.flFull else activity.playerBinding.vgPlayer
        if (ChannelConfig.isDebug()) {
            FocusHandlerManager.getDefault().getFocusState(activity).getView().visibility = if (fullscreen) View.GONE else View.VISIBLE
            if (!fullscreen) activity.playerBinding.definitionLayout.requestFocus()
        }
        // Index 0 puts the video beneath the container's other children, and the container is then
        // raised above its siblings.
        container.addView(activity.playerBinding.videoView, 0, params)
        container.bringToFront()
        activity.findViewById<ImageButton>(R.id.ib_back)?.let {
            it.visibility = if (!fullscreen) View.VISIBLE else View.GONE
        }
    }
}
