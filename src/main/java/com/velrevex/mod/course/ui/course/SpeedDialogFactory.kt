/*
 * Builds the playback speed picker. It chooses a TV or non-TV dialog and adapter, anchors the
 * dialog to the controller's speed view and fills it with the player's current resources. It then
 * attaches SpeedItemClickListener, so a pick updates the speed and dismisses. A new dialog is
 * created on every invoke.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.HorizontalCatalogDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.HdDialogSpeedAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.TvDialogSpeedAdapter

class SpeedDialogFactory(
    val activity: CourseTestActivity,
) : () -> BaseCatalogDialog<BaseDialogSpeedAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogSpeedAdapter> {
        // Both dialog instances are built because ifElse takes evaluated arguments, not lambdas;
        // only the one matching the device type is kept.
        val dialog: BaseCatalogDialog<BaseDialogSpeedAdapter> = ifElse(
            ChannelConfig.isDebug(),
            CourseRvDialog(activity),
            HorizontalCatalogDialog(activity)
        )
        dialog.anchorView = activity.controllerView.speedView
        dialog.setLifecycleListener(activity.playerViewModel.dialogListener)
        dialog.adapter = ifElse(
            ChannelConfig.isDebug(),
            TvDialogSpeedAdapter(activity),
            HdDialogSpeedAdapter2(activity)
        )
        // If adapter is null, no listener is set; the listener keeps the dialog for dismissing and
        // this factory for reaching the activity.
        dialog.adapter?.setOnItemClickListener(
            SpeedItemClickListener(
                dialog = dialog,
                factory = this@SpeedDialogFactory,
            )
        )
        return dialog
    }
}
