/*
 * Binds VIP set meals to the v2 item layout and reports the chosen position through
 * positionListener, using focus on TV and clicks elsewhere. On TV each item's focus listener
 * reports its position and clicks report nothing. Off TV, clicks report the position, and the
 * returned holder carries no focus listener. selectedPosition is only read here, so the owner must
 * write it back for the highlight to move.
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
import com.velrevex.mod.pay.databinding.PayItemVipSetMealV2Binding

class VipPaySetMealAdapter2(
    context: Context
) : DataBindingTvAdapter<VipPageInfo.SetMeal, PayItemVipSetMealV2Binding>(context, R.layout.pay_item_vip_set_meal_v2) {
    class FocusListener(
        private val holder: DataBindingHolder<PayItemVipSetMealV2Binding>,
        private val adapter: VipPaySetMealAdapter2
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) adapter.positionListener?.invoke(holder.absoluteAdapterPosition)
        }
    }

    public var positionListener: ((position: Int) -> Unit)? = null

    /**
     * -1 leaves every row unselected; only a changed value triggers a full rebind of all rows.
     */
    var selectedPosition: Int = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun convert(holder: DataBindingHolder<PayItemVipSetMealV2Binding>?, item: VipPageInfo.SetMeal, position: Int) {
        val selected = selectedPosition == position
        holder?.binding?.setSetMeal(item)
        holder?.binding?.run {
            setSetMeal(item)
            setSelected(selected)
            // tvRemark also gets the selected state directly, so its state-based styling follows
            // the highlighted row.
            remarkText.isSelected = selected
            executePendingBindings()
        }
        holder?.binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder<PayItemVipSetMealV2Binding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        holder.itemView.setOnFocusChangeListener(FocusListener(holder, this))
        // Only the TV layout uses the focus-tracking holder
        return ifElse(!ValueConfig.isTouchDevice, holder, super.onCreateViewHolder(parent, viewType))
    }

    /**
     * super is not called, so the base adapter's click handling is skipped; on TV a click adds
     * nothing, because focus has already reported the position.
     */
    override fun onItemClicked(view: View?, item: VipPageInfo.SetMeal, position: Int) {
        if (ValueConfig.isTouchDevice) positionListener?.invoke(position)
    }
}
