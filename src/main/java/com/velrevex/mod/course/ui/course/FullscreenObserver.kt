/*
 * Moves the video view between the fullscreen container and the inline player container whenever
 * the fullscreen flag changes. On TV it hides the focus border while in fullscreen, and the back
 * button is hidden in fullscreen on every device.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import app.channel.ChannelConfig
import app.ads.ifElse
import app.focus.FocusHandlerManager
import com.velrevex.mod.course.R

class FullscreenObserver(
    private val params: FrameLayout.LayoutParams,
    private val activity: CourseTestActivity
) : Observer<Boolean> {
    override fun onChanged(fullScreen: Boolean) {
        // The video view is detached from its current parent first, since addView throws
        // IllegalStateException for a view that still has a parent.
        val binding = activity.binding
        (binding.videoView.parent as ViewGroup).removeView(binding.videoView)
        val container: ViewGroup = if (fullScreen) {
            binding.flFull
        } else {
            binding.vgPlayer
        }
        if (ChannelConfig.isDebug()) {
            val focusState = FocusHandlerManager.getDefault().getFocusState(activity)
            focusState.getView().visibility = ifElse(fullScreen, View.GONE, View.VISIBLE)
            if (!fullScreen) {
                // On TV, leaving fullscreen hands focus back to focusView so the D-pad has a
                // target again.
                binding.focusView.requestFocus()
            }
        }
        // Index 0 places the video under the container's other children; bringToFront then lifts
        // the whole container above its siblings.
        container.addView(binding.videoView, 0, params)
        container.bringToFront()
        activity.findViewById<ImageButton>(R.id.ib_back)?.isGone = fullScreen
    }
}
