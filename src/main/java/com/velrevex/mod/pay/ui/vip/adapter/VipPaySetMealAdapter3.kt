/*
 * Binds VIP set meals to the v3 item layout and reports the chosen position through
 * positionListener: by focus on TV, by click elsewhere. On TV, clicks report nothing. Off TV, the
 * returned holder has no focus listener. Rows are highlighted from selectedPosition, which this
 * class only reads, so the owner must write it back after each report.
 */
package com.velrevex.mod.pay.ui.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.channel.ChannelConfig as ValueConfig
import app.ads.ifElse
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayItemVipSetMealV3Binding

class VipPaySetMealAdapter3(
    context: Context
) : DataBindingTvAdapter<VipPageInfo.SetMeal, PayItemVipSetMealV3Binding>(context, R.layout.pay_item_vip_set_meal_v3) {
    class FocusListener(
        private val holder: DataBindingHolder<PayItemVipSetMealV3Binding>,
        private val adapter: VipPaySetMealAdapter3
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) adapter.positionListener?.invoke(holder.absoluteAdapterPosition)
        }
    }

    /**
     * Receives a row position from focus on TV or from a click off TV. A focus report can be -1 if
     * the holder is no longer bound.
     */
    public var positionListener: ((position: Int) -> Unit)? = null

    /**
     * -1 means nothing is selected; assigning the current value skips the rebind, while any other
     * value redraws every row.
     */
    var selectedPosition: Int = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * A row is highlighted only when its position equals selectedPosition, so with the default -1
     * every row binds as unselected.
     */
    override fun convert(holder: DataBindingHolder<PayItemVipSetMealV3Binding>?, item: VipPageInfo.SetMeal, position: Int) {
        val selected = selectedPosition == position
        holder?.binding?.setSetMeal(item)
        holder?.binding?.run {
            setSetMeal(item)
            setSelected(selected)
            executePendingBindings()
        }
        holder?.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder<PayItemVipSetMealV3Binding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.itemView.setOnFocusChangeListener(FocusListener(holder, this))
        // Only the TV layout uses the focus-tracking holder
        return ifElse(!ValueConfig.isTouchDevice, holder, super.onCreateViewHolder(parent, viewType))
    }

    /**
     * super is skipped, so the base click handling does not run; on TV a click reports nothing,
     * since focus already did.
     */
    override fun onItemClicked(view: View?, item: VipPageInfo.SetMeal, position: Int) {
        if (ValueConfig.isTouchDevice) positionListener?.invoke(position)
    }

}
