/*
 * Used as a factory, this builds the catalog dialog for CourseActivity2. Debug-channel builds get
 * the TV settings dialog with a TV adapter, and other builds get a grid dialog with an HD adapter.
 * The dialog is anchored to the catalog button and follows the player's panel state. Its item
 * clicks and page loads go to listeners that reach the activity through this initializer.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.GridCatalogDialog
import course.dialog.TvSettingsDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.HdDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.TvDialogCatalogAdapter2

class CatalogDialogInitializer(val activity: CourseActivity2): () -> BaseCatalogDialog<BaseDialogCatalogAdapter2> {
    override fun invoke(): BaseCatalogDialog<BaseDialogCatalogAdapter2> {
        // Both candidate dialogs are constructed before ifElse picks one, because Kotlin evaluates
        // call arguments eagerly.
        val dialog: BaseCatalogDialog<BaseDialogCatalogAdapter2> = ifElse(
            ChannelConfig.isDebug(),
            TvSettingsDialog(
                activity,
                PanelSelectListener(activity)
            ),
            GridCatalogDialog(activity)
        )
        dialog.anchorView = activity.controller.catalogView
        dialog.setLifecycleListener(activity.playVm.dialogListener)
        dialog.adapter = ifElse(ChannelConfig.isDebug(), TvDialogCatalogAdapter2(activity), HdDialogCatalogAdapter2(activity))
        // The adapter must be assigned before the listeners are attached. The safe calls skip the
        // wiring if it is null.
        dialog.adapter?.setOnItemClickListener(CatalogItemClickListener(dialog, this))
        dialog.adapter?.onLoadPageListener = CatalogPageLoadListener(dialog, this)
        return dialog
    }
}
