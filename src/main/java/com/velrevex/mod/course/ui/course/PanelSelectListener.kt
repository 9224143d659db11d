/*
 * Turns a pick in the TV settings panel into a simulated click on the matching player control
 * button, so clarity, catalog and speed open exactly as they do from the controller.
 */
package com.velrevex.mod.course.ui.course

import android.view.View
import course.dialog.TvSettingsDialog
import com.velrevex.mod.course.R

class PanelSelectListener(private val activity: CourseActivity2): TvSettingsDialog.SettingsListener {
    override fun onSelected(view: View?) {
        // A null view or an unknown id falls through and does nothing.
        when (view?.id) {
            R.id.tv_clarity -> {
                activity.controller.clarityView.performClick()
            }
            R.id.tv_catalog -> {
                activity.controller.catalogView.performClick()
            }
            R.id.tv_speed -> {
                 activity.controller.speedView.performClick()
            }
        }
    }
}
