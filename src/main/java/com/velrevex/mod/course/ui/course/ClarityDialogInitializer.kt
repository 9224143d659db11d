/*
 * Used as a factory, this builds the clarity dialog. Debug-channel builds use the TV settings
 * dialog with the TV clarity adapter, and other builds use a horizontal dialog with the HD
 * adapter. The dialog is anchored to the clarity button and follows the player panel state. Item
 * clicks go to ClarityItemClickListener, which reaches the activity through this initializer.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.HorizontalCatalogDialog
import course.dialog.TvSettingsDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.HdDialogClarityAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.TvDialogClarityAdapter

class ClarityDialogInitializer(val activity: CourseActivity2): () -> BaseCatalogDialog<BaseDialogClarityAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogClarityAdapter> {
        val dialog: BaseCatalogDialog<BaseDialogClarityAdapter> = ifElse(
            ChannelConfig.isDebug(),
            TvSettingsDialog(
                activity,
                PanelSelectListener(activity)
            ),
            HorizontalCatalogDialog(activity)
        )
        dialog.anchorView = activity.controller.clarityView
        dialog.setLifecycleListener(activity.playVm.dialogListener)
        // Unlike the catalog dialog, this one gets no page-load listener, only an item click
        // listener.
        dialog.adapter = ifElse(ChannelConfig.isDebug(), TvDialogClarityAdapter(activity), HdDialogClarityAdapter2(activity))
        dialog.adapter?.setOnItemClickListener(ClarityItemClickListener(dialog, this))
        return dialog
    }
}
