/*
 * Turns a click in the catalog list into a resource selection. ResourcePage2 splits the flat
 * position into a page and a position in that page, which go to the activity's resource listener.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import paging.model.ResourcePage2
import course.dialog.BaseCatalogDialog
import course.dialog.GridCatalogDialog
import com.velrevex.common.bean.CourseDetail

class CatalogItemClickListener(
    private val dialog: BaseCatalogDialog<*>,
    private val initializer: CatalogDialogInitializer
): ItemClickListener<CourseDetail.Resource> {
    override fun onItemClick(data: CourseDetail.Resource?, position: Int) {
        // A null item is ignored.
        data ?: return
        val row = ResourcePage2.pageOf(position)
        val column = ResourcePage2.indexInPage(position)
        initializer.activity.resourceClickListener.onResourceSelected(data, row, column)
        // Only the grid dialog closes itself. The TV settings dialog stays open after a pick.
        if (dialog is GridCatalogDialog) dialog.dismiss()
    }
}
