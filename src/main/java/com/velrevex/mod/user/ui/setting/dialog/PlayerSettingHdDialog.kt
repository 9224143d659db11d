/*
 * Shows a full-window dialog that lists the player implementations reported by PlayerCore and lets
 * the user switch between them. initViews wires the content frame to dismiss, fills
 * PlayerItemAdapter with (id, label) pairs, and marks and focuses the row matching the "playerId"
 * preference. A click on a different row sends the id to PlayerCore, persists it under the same
 * key, shows a toast, runs onSwitchCallback and dismisses. The adapter's selectedPosition is the
 * only selection state, and bindItem derives each row's look from it.
 */
package com.velrevex.mod.user.ui.setting.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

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

class PlayerSettingHdDialog(context: Context, private val onSwitchCallback: () -> Unit) : BaseDialog(context) {

    /**
     * Built lazily on first use in initViews, after the layout is inflated, so
     * findViewById(R.id.rv) can find the list. The layout manager refuses vertical scrolling.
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
        return R.layout.user_dialog_mine_player_setting_hd
    }

    override fun initViews(view: View) {
        // A click on the layout_content frame closes the dialog, which fills the whole window.
        findViewById<FrameLayout>(R.id.layout_content).setOnClickListener {
            dismiss()
        }
        val factoryIds = PlayerCore.getInstance().getFactoryIds()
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

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getWidth(): Int {
        // Both dimensions match the parent, unlike the fixed-width variant.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    class PlayerItemAdapter(context: Context, val dialog: PlayerSettingHdDialog) :
        QuickTvAdapter<Pair<Int, String>>(
            context,
            R.layout.user_item_dialog_player_setting
        ) {

        /**
         * This is the row index of the active player, or -1 for none. Each assignment rebinds all
         * rows, so the previous and new rows both update.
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
                        // focused, selected row is white, not blue, and an unfocused, unselected
                        // row is gray.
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
                        // Without a focused entry, selected rows are white and all others gray,
                        // whether focused or not.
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
            // Rows after the first get a top gap, and the first row has none.
            holder?.setTopMargin(if (position != 0) R.dimen.qb_px_30.getDimenPixelSize() else 0)
        }

        override fun onItemClicked(view: View?, item: Pair<Int, String>?, position: Int) {
            super.onItemClicked(view, item, position)
            // Re-clicking the selected row does nothing, and the dialog stays open.
            if (selectedPosition != position && null != item) {
                selectedPosition = position
                // The callback runs only after PlayerCore and the preference both hold the new id,
                // and before the dialog closes.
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
                // The listener is attached once per created holder, not on every bind.
                it.itemView.setOnFocusChangeListener(FocusScaleListener)
            }
        }

        /**
         * This object has no state, so a single instance is shared by all rows. It scales focused
         * rows to 110% and back to 100% over 300 ms.
         */
        object FocusScaleListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                val scale = if (hasFocus) 1.1f else 1.0f
                ViewCompat.animate(view).scaleX(scale).scaleY(scale).setDuration(300).start()
            }

        }

    }

}
