/*
 * Applies a speed picked in the dialog built by SpeedDialogFactory through
 * CourseTestActivity.updatePlaySpeedOf, then closes the dialog.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter

class SpeedItemClickListener(
    private val dialog: BaseCatalogDialog<BaseDialogSpeedAdapter>,
    private val factory: SpeedDialogFactory
) : ItemClickListener<PlaySpeed> {
    override fun onItemClick(item: PlaySpeed, position: Int) {
        val activity: CourseTestActivity = factory.activity
        // The speed is applied first, so the dialog closes only after updatePlaySpeedOf returns
        // without throwing.
        activity.updatePlaySpeedOf(item)
        dialog.dismiss()
    }
}
