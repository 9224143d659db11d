/*
 * Posts the picked clarity name to the player view model (CourseActivity's playVm.clarityName,
 * CourseActivity2's clarity(), CourseTestActivity's clarityLiveData()), whose observer plays the
 * video again at that clarity, then closes the dialog. postValue delivers on the main thread; a
 * null item is posted as it is and the position is ignored.
 */
package com.velrevex.mod.course.ui.course

import app.base.common.adapter.binding.callback.ItemClickListener
import course.dialog.BaseCatalogDialog

class ClarityItemClickListener private constructor(
    private val dialog: BaseCatalogDialog<*>,
    private val post: (String?) -> Unit
) : ItemClickListener<String> {

    constructor(dialog: BaseCatalogDialog<*>, activity: CourseActivity) :
            this(dialog, { activity.playVm.qualityLabel.postValue(it) })

    constructor(dialog: BaseCatalogDialog<*>, initializer: ClarityDialogInitializer) :
            this(dialog, { initializer.activity.playVm.qualityLabel.postValue(it) })

    constructor(dialog: BaseCatalogDialog<*>, factory: ClarityDialogFactory) :
            this(dialog, { factory.activity.playerViewModel.qualityLabel.postValue(it) })

    override fun onItemClick(item: String?, position: Int) {
        post(item)
        dialog.dismiss()
    }
}
