/*
 * Pushes each list that PurchasedCourseViewModel emits into the fragment's adapter.
 */
package com.velrevex.mod.user.ui.study.purchased

import androidx.lifecycle.Observer
import com.velrevex.common.bean.PurchasedCourse

internal class PurchasedListObserver(
    private val viewModel: PurchasedCourseViewModel,
    private val fragment: PurchasedCourseFragment
) : Observer<List<PurchasedCourse>> {
    override fun onChanged(t: List<PurchasedCourse>) {
        if (t == null) {
            fragment.showEmpty()
        }
        // The second argument is true only when the response is for page 1.
        fragment.adapter.updateData(t, viewModel.page == 1)
        fragment.mBinding.setListVisible(fragment.adapter.data.isNullOrEmpty())
    }
}
