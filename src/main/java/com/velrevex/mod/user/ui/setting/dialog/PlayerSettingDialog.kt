/*
 * Shows a dialog that lists the player implementations reported by PlayerCore and lets the user
 * pick one. initViews fills PlayerItemAdapter with (id, label) pairs, then marks and focuses the
 * row whose id matches the "playerId" preference. A click on a different row sends that id to
 * PlayerCore, stores it under the same key, runs onSwitchCallback and dismisses. The adapter's
 * selectedPosition is the only selection state, and bindItem styles every row from it.
 */
package com.velrevex.mod.user.ui.setting.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.user.R

import app.channel.ChannelConfig
import app.ads.parseColor
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import app.util.AppContext
import app.util.PrefsUtil
import app.util.ToastUtils
import app.player2.PlayerCore

class PlayerSettingDialog(context: Context, private val onSwitchCallback: () -> Unit) : BaseDialog(context) {

    /**
     * Built lazily on first use in initViews, after the layout is inflated, so
     * findViewById(R.id.rv) can find the list. Vertical scrolling is turned off on the layout
     * manager.
     */
    private val itemAdapter by lazy {
        PlayerItemAdapter(context, this).apply {
            bindRecyclerView(findViewById(R.id.rv), object : FocusLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_dialog_mine_player_setting
    }

    override fun initViews(view: View) {
        val factoryIds = PlayerCore.getInstance().getFactoryIds()
        // Ids 1 to 3 get fixed labels, and any other id from PlayerCore shows an empty label.
        itemAdapter.replaceData(factoryIds.map { id ->
            id to when (id) {
                1 -> "系统播放器"
                2 -> "谷歌播放器"
                3 -> "七牛播放器"
                else -> ""
            }
        })
        val playerId = PrefsUtil.getByExample("playerId", -1) as Int
        // If the preference was never set (default -1) or holds an id not in the list, indexOf
        // gives -1 and no row is marked selected.
        val selectedPosition = factoryIds.indexOf(playerId)
        itemAdapter.selectedPosition = selectedPosition
        itemAdapter.focusPosition(selectedPosition)
    }

    override fun getWidth(): Int {
        // The width is fixed from a dimension resource, and the height wraps the rows.
        return R.dimen.qb_px_484.getDimenPixelSize()
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    class PlayerItemAdapter(context: Context, val dialog: PlayerSettingDialog) :
        QuickTvAdapter<Pair<Int, String>>(
            context,
            R.layout.user_item_dialog_player_setting
        ) {

        /**
         * This is the row index of the active player, or -1 for none. Every assignment rebinds all
         * rows, so both the old row and the new row restyle.
         */
        var selectedPosition = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: QuickViewHolder?, item: Pair<Int, String>?, position: Int) {
            holder?.getView(R.id.bt)
                ?.setText(item?.second)
                ?.setSelected(position == selectedPosition)
                ?.setBackgroundRes(
                    if (ChannelConfig.isDebug()) R.drawable.user_selector_mine_player_setting_button_tv
                    else R.drawable.user_selector_mine_player_setting_button_hd
                )
                ?.textView?.setTextColor(
                    if (ChannelConfig.isDebug()) {
                        // A state list takes its first matching entry. So in the debug channel a
                        // row that is both focused and selected is white rather than blue, and a
                        // row with neither state is gray.
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_focused),
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_enabled)
                            ),
                            intArrayOf(
                                "#ffffff".parseColor(),
                                "#0098FF".parseColor(),
                                "#666666".parseColor()
                            )
                        )
                    } else {
                        // Outside the debug channel there is no focused entry, so selected rows
                        // are white and all others are gray.
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf(android.R.attr.state_enabled)
                            ),
                            intArrayOf(
                                "#ffffff".parseColor(),
                                "#666666".parseColor()
                            )
                        )
                    }
                )
            // Every row after the first gets a top gap, and the first row sits flush.
            holder?.setTopMargin(if (position != 0) R.dimen.qb_px_30.getDimenPixelSize() else 0)
        }

        override fun onItemClicked(view: View?, item: Pair<Int, String>?, position: Int) {
            super.onItemClicked(view, item, position)
            // Clicking the row that is already selected does nothing and leaves the dialog open.
            if (selectedPosition != position && null != item) {
                selectedPosition = position
                // The callback runs after PlayerCore and the preference both hold the new id, and
                // before the dialog closes.
                PlayerCore.getInstance().setPlayerId(item.first)
                PrefsUtil.put("playerId", item.first)
                ToastUtils.show(
                    AppContext.getAppContext(), "已为您更换为${item.second}"
                )
                dialog.onSwitchCallback.invoke()
                dialog.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
            return super.onCreateViewHolder(parent, viewType).also {
                // The listener is attached once when each holder is created, not on every bind.
                it.itemView.setOnFocusChangeListener(FocusScaleListener)
            }
        }

        /**
         * This object holds no state, so one instance serves every row. It scales a focused row to
         * 110% and back to 100% over 300 ms.
         */
        object FocusScaleListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                val scale = if (hasFocus) 1.1f else 1.0f
                ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(300).start()
            }

        }

    }

}
