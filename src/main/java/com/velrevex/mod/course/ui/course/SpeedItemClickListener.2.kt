/*
 * Applies the chosen play speed to the activity and closes the dialog.
 */
package com.velrevex.mod.course.ui.course

import com.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog
import com.velrevex.common.bean.PlaySpeed

class SpeedItemClickListener(
    private val dialog: BaseCatalogDialog<*>,
    private val initializer: SpeedDialogInitializer
): ItemClickListener<PlaySpeed> {
    override fun onItemClick(item: PlaySpeed?, position: Int) {
        // A null item throws NullPointerException here, before the dialog is dismissed.
        applyPlaySpeedOf(initializer.activity, item!!)
        dialog.dismiss()
    }
}
