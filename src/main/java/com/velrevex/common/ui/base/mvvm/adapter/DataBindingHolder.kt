/*
 * Wraps a data-binding object, giving the quick-adapter base its root view as the item view.
 */
package com.velrevex.common.ui.base.mvvm.adapter

import androidx.databinding.ViewDataBinding
import com.velrevex.common.adapter.quickadapter.QuickViewHolder

class DataBindingHolder<VB : ViewDataBinding>(val binding: VB) : QuickViewHolder(binding.root)
