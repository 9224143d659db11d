/*
 * Binds each Redemption into a row of a TV list adapter and spaces the rows so that only the first
 * sits flush at the top.
 */
package com.velrevex.mod.user.ui.exchange.adapter

import android.content.Context
import app.ads.getDimenPixelSize
import app.ads.ifElse
import com.velrevex.common.bean.Redemption
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingHolder
import com.velrevex.common.ui.base.mvvm.adapter.DataBindingTvAdapter
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserItemExchangeBinding

class ExchangeAdapter(context: Context) : DataBindingTvAdapter<Redemption, UserItemExchangeBinding>(context, R.layout.user_item_exchange) {

    override fun convert(holder: DataBindingHolder<UserItemExchangeBinding>?, t: Redemption?, position: Int) {
        holder?.let {
            it.binding.redemption = t

            // For example, position 0 gets a top margin of 0, and positions 1, 2 and so on get the
            // qb_px_29 dimension.
            val topMargin = ifElse(position == 0, 0, getDimenPixelSize(R.dimen.qb_px_29))
            it.setTopMargin(topMargin)
        }
    }
}
