/*
 * Base adapter for catalog entries of type CourseDetail.Resource, bound through data binding. Each
 * subclass supplies the binding type and the layout. While binding an item, a subclass reads the
 * selected position to decide how that item is highlighted. Every item view is passed to
 * ViewFlags.setFlagged before its holder is returned.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.ui.flags.ViewFlags
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter

/**
 * 资源分组列表适配器
 */
abstract class BaseCatalogAdapter<VB : ViewDataBinding> constructor(context: Context,@LayoutRes itemLayoutId : Int )
    : DataBindingTvAdapter<CourseDetail.Resource, VB>(context, itemLayoutId) {

    /**
     * Position of the highlighted item, or null when no item is highlighted. setSelectedPosition
     * does not rebind anything, so callers must refresh the affected items themselves.
     */
    private var mSelectedPosition : Int? = null

    // 获焦时同步选中 tag 中保存的 TextView
    private val focusListenerLazy = lazy {
        View.OnFocusChangeListener { v, hasFocus ->
            (v?.tag as? TextView)?.isSelected = hasFocus
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder<VB> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.itemView.apply {

            ViewFlags.setFlagged(this)
        }
        return holder
    }


    fun getSelectedPosition() : Int? {
        return mSelectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int?, has : Boolean) {
        this.mSelectedPosition = selectedPosition
    }
}
