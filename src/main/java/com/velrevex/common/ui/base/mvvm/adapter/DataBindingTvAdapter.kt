/*
 * Supplies data-bound row holders to BaseQuickTvAdapter: createViewHolder inflates a VB binding
 * and wraps it in DataBindingHolder, so subclasses reach views through holder.binding.
 */
package com.velrevex.common.ui.base.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velrevex.common.adapter.quickadapter.BaseQuickTvAdapter

abstract class DataBindingTvAdapter<T, VB : ViewDataBinding>(context: Context, @LayoutRes layoutId: Int) : BaseQuickTvAdapter<T, DataBindingHolder<VB>>(context, layoutId) {

    override fun newViewHolder(group: ViewGroup, viewType: Int): DataBindingHolder<VB> {
        // The viewType value serves as the layout resource id; inflating without attaching leaves
        // attachment to the list.
        val binding = DataBindingUtil.inflate<VB>(LayoutInflater.from(context), viewType, group, false)
        return DataBindingHolder(binding)
    }
}
