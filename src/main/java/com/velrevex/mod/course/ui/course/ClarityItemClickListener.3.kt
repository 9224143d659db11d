/*
 * Applies a clarity chosen in the dialog built by ClarityDialogFactory by posting it to the player
 * view model, then closes that dialog.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter

class ClarityItemClickListener(
    private val dialog: BaseCatalogDialog<BaseDialogClarityAdapter>,
    private val factory: ClarityDialogFactory,
) : ItemClickListener<@ParameterName(name = "item") String?> {
    override fun onItemClick(item: String?, position: Int) {
        val clarity = item
        // A null item is posted unchanged, and the position is ignored.
        factory.activity.playerViewModelOf().clarityLiveData().postValue(clarity)
        dialog.dismiss()
    }
}
