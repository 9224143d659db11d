/*
 * Used as a factory, this builds the speed dialog. Debug-channel builds use the TV settings dialog
 * with the TV speed adapter, and other builds use a horizontal dialog with the HD adapter. The
 * dialog is anchored to the speed button and bound to the player panel state. Clicks go to
 * SpeedItemClickListener, which applies the speed through this initializer's activity.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.HorizontalCatalogDialog
import course.dialog.TvSettingsDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.HdDialogSpeedAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.TvDialogSpeedAdapter

class SpeedDialogInitializer(val activity: CourseActivity2): () -> BaseCatalogDialog<BaseDialogSpeedAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogSpeedAdapter> {
        // Both dialogs are constructed before ifElse chooses between them, because the arguments
        // are evaluated eagerly.
        val dialog: BaseCatalogDialog<BaseDialogSpeedAdapter> = ifElse(
            ChannelConfig.isDebug(),
            TvSettingsDialog(
                activity,
                PanelSelectListener(activity)
            ),
            HorizontalCatalogDialog(activity)
        )
        dialog.anchorView = activity.controller.speedView
        dialog.setLifecycleListener(activity.playVm.dialogListener)
        dialog.adapter = ifElse(ChannelConfig.isDebug(), TvDialogSpeedAdapter(activity), HdDialogSpeedAdapter2(activity))
        // The safe call skips wiring the listener if no adapter was assigned.
        dialog.adapter?.setOnItemClickListener(SpeedItemClickListener(dialog, this))
        return dialog
    }
}
