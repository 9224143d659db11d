/*
 * Publishes the clicked clarity label to the player view model with postValue, so delivery happens
 * on the main thread, and then closes the dialog.
 */
package com.velrevex.mod.course.ui.course

import com.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog

class ClarityItemClickListener(
    private val dialog: BaseCatalogDialog<*>,
    private val initializer: ClarityDialogInitializer
): ItemClickListener<String> {
    override fun onItemClick(item: String?, position: Int) {
        // A null item is posted as it is.
        initializer.activity.playerViewModel.clarity().postValue(item)
        dialog.dismiss()
    }
}
