/*
 * Binds RecyclerView rows through data binding: the quick-adapter base asks createViewHolder for a
 * holder, which inflates a VB binding and wraps it in a DataBindingHolder.
 */
package com.velrevex.common.ui.base.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velrevex.common.adapter.quickadapter.BaseQuickAdapter

abstract class DataBindingAdapter<T, VB : ViewDataBinding>(context: Context, @LayoutRes layoutId: Int) : BaseQuickAdapter<T, DataBindingHolder<VB>>(context, layoutId) {

    override fun newViewHolder(group: ViewGroup, viewType: Int): DataBindingHolder<VB> {
        // viewType is inflated as the layout resource, so it must be a data-binding layout id;
        // attachToParent is false because the list attaches rows itself.
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(context), viewType, group, false)
        return DataBindingHolder(binding)
    }
}
