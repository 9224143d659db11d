/*
 * Adds paging hooks to home fragments: visibility and refresh flags, a list fetch with refresh and
 * loading options, and a more-data check.
 */
package com.velrevex.mod.home.ui.page

import androidx.databinding.ViewDataBinding

abstract class BasePageFragment<VB : ViewDataBinding>(layoutId: Int) : BaseHomeFragment<VB>(layoutId) {
    var visibleToUser = true

    var needsRefresh = true

    abstract fun fetchData(isRefresh: Boolean = false, showLoading: Boolean = true)

    abstract fun hasMoreData(): Boolean
}
