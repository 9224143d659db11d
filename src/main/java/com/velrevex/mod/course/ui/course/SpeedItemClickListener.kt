/*
 * Applies the picked speed (CourseActivity.applySpeed, applyPlaySpeedOf for CourseActivity2,
 * CourseTestActivity.updatePlaySpeedOf), then closes the dialog. The item must be non-null: a null
 * item throws before the dialog is dismissed, and the dialog closes only after the speed was
 * applied without throwing.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import course.dialog.BaseCatalogDialog
import com.velrevex.common.bean.PlaySpeed

class SpeedItemClickListener private constructor(
    private val dialog: BaseCatalogDialog<*>,
    private val apply: (PlaySpeed) -> Unit
) : ItemClickListener<PlaySpeed> {

    constructor(dialog: BaseCatalogDialog<*>, activity: CourseActivity) :
            this(dialog, { activity.applySpeed(it) })

    constructor(dialog: BaseCatalogDialog<*>, initializer: SpeedDialogInitializer) :
            this(dialog, { initializer.activity.applySpeed(it) })

    constructor(dialog: BaseCatalogDialog<*>, factory: SpeedDialogFactory) :
            this(dialog, { factory.activity.updatePlaySpeed(it) })

    override fun onItemClick(item: PlaySpeed?, position: Int) {
        apply(item!!)
        dialog.dismiss()
    }
}
