/*
 * Drives a TV list of three fixed login options, highlighting whichever row holds focus. The init
 * block seeds the data once. When a row gains focus, its adapter position becomes
 * selectedPosition, whose setter redraws every row. selectListener then receives that position and
 * the matching LoginType. bindViewHolder compares each row with selectedPosition to toggle the
 * background selection, the arrow and the tip text, so the highlight follows focus rather than
 * clicks.
 */
package com.velrevex.mod.user.ui.login.tv.multiple

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.util.Logger
import app.login.phone.api.LoginType
import app.login.phone.api.TvLoginType
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod.user.R

class LoginTypeAdapter(context: Context) : QuickTvAdapter<TvLoginType>(context, R.layout.user_item_login_type) {
    var selectListener: ((Int, LoginType?) -> Unit)? = null

    /**
     * -1 means no row is selected yet. The setter skips equal values, so focusing the same row
     * again causes no full redraw.
     */
    var selectedPosition = -1
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    init {
        val list = ArrayList<TvLoginType>()
        list.add(TvLoginType(LoginType.WECHAT_QRCODE, R.mipmap.user_login_ic_wx, "微信帐号登录", "微信扫一扫二维码登录"))
        list.add(TvLoginType(LoginType.PHONE_QRCODE, R.mipmap.user_login_ic_sjsm, "手机扫码登录", "使用手机扫码，登录/注册更方便"))
        list.add(TvLoginType(LoginType.PHONE, R.mipmap.user_login_ic_srsjh, "输入手机号码登录", "无需手机，遥控器直接输入"))
        // The insertion order fixes the positions (0 WECHAT_QRCODE, 1 PHONE_QRCODE, 2 PHONE), and
        // getTypeAt relies on them.
        setDatas(list)
    }

    override fun convert(holder: QuickViewHolder?, item: TvLoginType?, position: Int) {
        val viewHolder = holder ?: return
        item ?: return
        val selected = (selectedPosition == position)
        viewHolder.getView(R.id.v_bg).setSelected(selected)
        viewHolder.getView(R.id.iv_arrow).setVisible(selected)
        viewHolder.getView(R.id.iv_icon).setImageResource(item.iconRes)
        viewHolder.getView(R.id.tv_title).setText(item.title)
        viewHolder.getView(R.id.tv_tips).run {
            setText(item.tips)
            setVisible(selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        val holder2 = holder as QuickViewHolder
        holder2.itemView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The position is read when focus arrives, not when the holder is created, because
                // holders are recycled across positions.
                selectedPosition = holder2.getAbsoluteAdapterPosition()
                Logger.logDebug("ss", "selectedPosition=$selectedPosition")
                // By this point the setter has already redrawn the rows, so the listener sees the
                // updated highlight.
                selectListener?.invoke(selectedPosition, getTypeAt(selectedPosition))
            }
        }
        return holder2
    }

    // An unset position (-1) falls back to the first login type.
    private fun getTypeAt(position: Int): LoginType? {
        val index = if (position == -1) 0 else position
        return data[index]?.type
    }
}
