/*
 * Posts the picked clarity name to playVm.clarityName, whose observer plays the video again at
 * that clarity, then closes the dialog.
 */
package com.velrevex.mod.course.ui.course

import app.core.common.adapter.quick.listener.ItemClickListener
import course.dialog.BaseCatalogDialog

class ClarityItemClickListener(
    private val dialog: BaseCatalogDialog<*>,
    private val activity: CourseActivity
) : ItemClickListener<String> {
    override fun onItemClick(item: String?, position: Int) {
        activity.playVm.clarityName.postValue(item)
        dialog.dismiss()
    }
}
