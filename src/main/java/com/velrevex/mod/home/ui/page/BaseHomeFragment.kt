/*
 * Base for home page fragments that fixes the startup order to initViews and then loadData.
 * scrollBy keeps a running scroll offset and forwards each delta to scrollListener.
 */
package com.velrevex.mod.home.ui.page

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.velrevex.common.ui.base.mvvm.BaseViewBindingFragment

/**
 * 页面片段
 */
abstract class BaseHomeFragment<VB : ViewDataBinding>(layoutId: Int) : BaseViewBindingFragment<VB>(layoutId) {
    var scrollListener: ((offset: Int) -> Unit)? = null
    var scrollOffset: Int = 0
    /**
     * The offset is the sum of all deltas, so this holds once scrolling back brings it to zero or
     * below.
     */
    val isAtTop: Boolean
        get() = scrollOffset <= 0
    var headerViewProvider: (() -> View?)? = null
    val headerView: View?
        get() = headerViewProvider?.invoke()

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        loadData()
    }

    abstract fun initViews()
    abstract fun loadData()
    abstract fun reloadData()

    fun scrollBy(offset: Int) {
        scrollOffset += offset
        scrollListener?.invoke(offset)
    }

    fun resetScroll() {
        scrollOffset = 0
        reloadData()
    }

    open fun onExtraSetup() {}
}
