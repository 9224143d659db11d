/*
 * Shows VIP set meals in a RecyclerView list and reports two kinds of user intent to the adapter's
 * owner. Focusing an item, or clicking one that is not selected, reports its position through
 * positionListener. Clicking the item whose position equals selectedPosition reports the item
 * itself through setMealListener. The adapter never writes selectedPosition itself, so the owner
 * must set it before a second click can count as a confirm.
 */
package com.velrevex.mod.pay.ui.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ads.getDimenPixelSize
import app.ads.ifElse
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.bean.VipPageInfo
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.pay.R
import com.velrevex.mod.pay.databinding.PayItemVipSetMealMultiBinding

class VipPaySetMealAdapter(context: Context) : DataBindingTvAdapter<VipPageInfo.SetMeal, PayItemVipSetMealMultiBinding>(
    context, R.layout.pay_item_vip_set_meal_multi
) {

    /**
     * Reads the holder's position when focus arrives rather than when the listener is made, so
     * recycled or moved rows report their current slot. RecyclerView gives NO_POSITION (-1) for an
     * unbound holder, and that value is passed on unchanged.
     */
    class FocusListener(
        private val holder: DataBindingHolder<PayItemVipSetMealMultiBinding>,
        private val adapter: VipPaySetMealAdapter
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                adapter.dispatchPosition(holder.absoluteAdapterPosition)
            }
        }
    }

    var setMealListener: ((item: VipPageInfo.SetMeal, position: Int) -> Unit)? = null

    var positionListener: ((position: Int) -> Unit)? = null

    /**
     * -1 means nothing is selected, since no row has that position. Writing the same value does
     * nothing; a new value rebinds every row, so going from 0 to 2 redraws both rows.
     */
    var selectedPosition: Int = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingHolder<PayItemVipSetMealMultiBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Items are shorter when three or more set meals are shown
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // The height is fixed when the holder is created, so it reflects itemCount at that
            // moment, while the compact flag in convert is recomputed on every bind.
            height = ifElse(itemCount >= 3, getDimenPixelSize(R.dimen.qb_px_160), getDimenPixelSize(R.dimen.qb_px_236))
        }
        holder.itemView.setOnFocusChangeListener(FocusListener(holder, this))
        return holder
    }

    override fun convert(holder: DataBindingHolder<PayItemVipSetMealMultiBinding>?, item: VipPageInfo.SetMeal, position: Int) {
        holder?.run {
            val selected = selectedPosition == position
            binding.setSetMeal(item)
            binding.apply {
                setSetMeal(item)
                setSelected(selected)
                setConcessional(itemCount >= 3)
                executePendingBindings()
            }
            binding.executePendingBindings()
        }
    }

    override fun onItemClicked(view: View?, item: VipPageInfo.SetMeal, position: Int) {
        super.onItemClicked(view, item, position)
        // Two-step choice: with selectedPosition 1, clicking row 1 fires setMealListener with that
        // item, while clicking row 3 only reports position 3.
        if (selectedPosition == position) dispatchSetMealClick(item, position) else dispatchPosition(position)
    }

    fun dispatchSetMealClick(item: VipPageInfo.SetMeal, position: Int) {
        setMealListener?.invoke(item, position)
    }

    fun dispatchPosition(position: Int) {
        positionListener?.invoke(position)
    }

}
