/*
 * Builds the clarity dialog once, since the function is passed to lazy. When
 * ChannelConfig.isDebug() is true it pairs CourseRvDialog with the Tv adapter; otherwise it pairs
 * FloatCatalogDialog with the Hd adapter. The dialog is anchored on the controller's clarity view
 * and shares playVm's dialog listener.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.FloatCatalogDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.HdDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.TvDialogClarityAdapter

class ClarityDialogProvider(private val activity: CourseActivity) : () -> BaseCatalogDialog<BaseDialogClarityAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogClarityAdapter> {
        return ifElse<BaseCatalogDialog<BaseDialogClarityAdapter>>(
            ChannelConfig.isDebug(),
            CourseRvDialog<BaseDialogClarityAdapter>(activity),
            FloatCatalogDialog<BaseDialogClarityAdapter>(activity)
        ).also { dialog ->
            dialog.anchorView = (activity.controllerViews.clarityView)
            dialog.setLifecycleListener(activity.playVm.dialogListener)
            dialog.adapter = (
                ifElse<BaseDialogClarityAdapter>(
                    ChannelConfig.isDebug(), TvDialogClarityAdapter(activity), HdDialogClarityAdapter(activity)
                )
            )
            // Picks go through ClarityItemClickListener, which posts the chosen name to
            // playVm.clarityName.
            dialog.adapter?.setOnItemClickListener(ClarityItemClickListener(dialog, activity))
        }
    }
}
