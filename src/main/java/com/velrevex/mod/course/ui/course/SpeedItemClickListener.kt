/*
 * Applies the picked speed through CourseActivity.applySpeed, then closes the dialog. The item
 * must be non-null, because a null item throws.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog
import com.velrevex.common.bean.PlaySpeed

class SpeedItemClickListener(
    private val dialog: BaseCatalogDialog<*>,
    private val activity: CourseActivity
) : ItemClickListener<PlaySpeed> {
    override fun onItemClick(item: PlaySpeed?, position: Int) {
        activity.applySpeed(item!!)
        dialog.dismiss()
    }
}
