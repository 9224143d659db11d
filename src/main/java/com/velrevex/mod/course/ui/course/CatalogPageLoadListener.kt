/*
 * Passes a catalog page request to the course view model, using the reported position as the page
 * number to load.
 */
package com.velrevex.mod.course.ui.course

import player.callback.PositionListener
import course.dialog.BaseCatalogDialog

class CatalogPageLoadListener(
    dialog: BaseCatalogDialog<*>,
    private val initializer: CatalogDialogInitializer
): PositionListener {
    override fun onPosition(position: Int) {
        initializer.activity.courseVm.loadPage(page = position)
    }
}
