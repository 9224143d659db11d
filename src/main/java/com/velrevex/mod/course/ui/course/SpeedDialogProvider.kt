/*
 * Builds the speed dialog once, since the function is passed to lazy. When ChannelConfig.isDebug()
 * is true it pairs CourseRvDialog with the Tv adapter; otherwise it pairs FloatCatalogDialog with
 * the Hd adapter. The dialog is anchored on the controller's speed view and shares playVm's dialog
 * listener.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.FloatCatalogDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.HdDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.TvDialogSpeedAdapter

class SpeedDialogProvider(private val activity: CourseActivity) : () -> BaseCatalogDialog<BaseDialogSpeedAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogSpeedAdapter> {
        return ifElse<BaseCatalogDialog<BaseDialogSpeedAdapter>>(
            ChannelConfig.isDebug(),
            CourseRvDialog<BaseDialogSpeedAdapter>(activity),
            FloatCatalogDialog<BaseDialogSpeedAdapter>(activity)
        ).also { dialog ->
            dialog.anchorView = (activity.controllerViews.speedView)
            dialog.setLifecycleListener(activity.playVm.dialogListener)
            dialog.adapter = (
                ifElse<BaseDialogSpeedAdapter>(
                    ChannelConfig.isDebug(), TvDialogSpeedAdapter(activity), HdDialogSpeedAdapter(activity)
                )
            )
            // Picks go through SpeedItemClickListener, which routes them through applySpeed
            // instead of setting the speed directly.
            dialog.adapter?.setOnItemClickListener(SpeedItemClickListener(dialog, activity))
        }
    }
}
