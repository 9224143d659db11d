/*
 * Builds the clarity picker shown from the player controls. It picks a TV or non-TV dialog and
 * adapter, anchors the dialog to the controller's clarity view and loads the player's current
 * resources. It then wires ClarityItemClickListener so that a pick posts the new clarity and
 * dismisses the dialog. Each invoke builds a new dialog.
 */
package com.velrevex.mod.course.ui.course

import app.channel.ChannelConfig
import app.ads.ifElse
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.HorizontalCatalogDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.HdDialogClarityAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.TvDialogClarityAdapter

class ClarityDialogFactory(
    val activity: CourseTestActivity,
) : () -> BaseCatalogDialog<BaseDialogClarityAdapter> {
    override fun invoke(): BaseCatalogDialog<BaseDialogClarityAdapter> {
        // ifElse receives plain arguments, not lambdas, so both dialog types are constructed and
        // the unchosen one is discarded.
        val dialog: BaseCatalogDialog<BaseDialogClarityAdapter> = ifElse(
            ChannelConfig.isDebug(),
            CourseRvDialog(activity),
            HorizontalCatalogDialog(activity)
        )
        dialog.anchorView = activity.controllerView.clarityView
        dialog.setLifecycleListener(activity.playerViewModel.dialogListener)
        dialog.adapter = ifElse(
            ChannelConfig.isDebug(),
            TvDialogClarityAdapter(activity),
            HdDialogClarityAdapter2(activity)
        )
        // The listener gets the dialog so it can dismiss it, and this factory so it can reach the
        // activity; if adapter is null, no listener is set.
        dialog.adapter?.setOnItemClickListener(
            ClarityItemClickListener(
                dialog = dialog,
                factory = this@ClarityDialogFactory,
            )
        )
        return dialog
    }
}
