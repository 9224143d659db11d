/*
 * Shows course resources in a 4-column grid, built on BaseResourceAdapter, whose layout manager
 * never scrolls vertically. Each item shows colonName, a pay tag and a playing icon. The icon
 * appears only at the selected position of the current page, and its animation runs while
 * isPlaying() is true. One shared focus listener sets tv_name's selected state, and
 * onItemClicked turns each click into dispatchItemClick for the current page.
 * createLayoutManager also sets grid spacing and side padding on the RecyclerView it is given.
 */
package com.velrevex.mod.course.ui.course.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.ui.flags.ViewFlags
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.widget.CourseTagView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.course.R

class TvGridResourceAdapter(context: Context) :
    BaseResourceAdapter(context, R.layout.course_item_grid_catalog, 1) {

    /**
     * Serves as the initializer for the lazy focusListener; it always returns the same
     * FocusSelectListener, so every item view shares one instance.
     */
    private object FocusListenerFactory : () -> View.OnFocusChangeListener {
        private object FocusSelectListener : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // tv_name's selected state follows focus; a view without tv_name is left as it is.
                v?.findViewById<TextView?>(R.id.tv_name)?.isSelected = hasFocus
            }
        }

        override fun invoke(): View.OnFocusChangeListener {
            return FocusSelectListener
        }
    }

    private val focusListener: View.OnFocusChangeListener by lazy(FocusListenerFactory)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).also {
            ViewFlags.setFlagged(it.itemView)
            //焦点改变时回调
            it.itemView.onFocusChangeListener = focusListener
            // The tag holds the text of the focus_scale string, not the resource id.
            it.itemView.tag = R.string.focus_scale.getStringRes()
        }
    }

    override fun convertItem(
        holder: QuickViewHolder,
        pageItems: List<CourseDetail.Resource>?,
        item: CourseDetail.Resource?,
        position: Int
    ) {
        // tv_name gets a qb_px_20 right margin only when the item is paid and nothing is playing,
        // and qb_px_60 otherwise; a paid item bound while playing gets qb_px_60.
        holder.bind(R.id.tv_name).also {
            it.setText(item?.colonName)
            //根据付费与否及播放状态调整右边距
            (it.getView() as TextView).layoutParams.also {
                (it as ConstraintLayout.LayoutParams).marginEnd =
                    getDimenPixelSize(if (item?.isPaid == true && !isPlaying()) R.dimen.qb_px_20 else R.dimen.qb_px_60)
            }
        }
        (holder.bind(R.id.view_tag).getView() as CourseTagView).setCourseTagByPayable(item)
        holder.bind(R.id.iv_playing).also {
            // The icon is visible only when getPageIndex() equals currentPage and position is the
            // selected one. The animation is still started or stopped for every bound item, so
            // iv_playing's drawable must be an AnimationDrawable.
            it.setVisible(getPageIndex() == getCurrentPage() && getItemIndex() == position)
            (it.getView() as ImageView).drawable.also { drawable ->
                (drawable as AnimationDrawable).also { animationDrawable ->
                    if (isPlaying()) animationDrawable.start()
                    else animationDrawable.stop()
                }
            }
        }
        // With columnCount 4, positions 0 to 3 form the first row and get nextFocusUpId 0;
        // position 4 starts the second row and keeps its value.
        if (position < columnCount) {
            holder.itemView.nextFocusUpId = 0
        }
    }

    /**
     * Used both as the layout manager's column count and for the first-row check in
     * bindResourceItem.
     */
    private val columnCount = 4

    override fun createLayoutManager(recyclerView: RecyclerView?): RecyclerView.LayoutManager {
        // Each call adds another GridItemDecoration, so this should run once per RecyclerView.
        recyclerView?.addItemDecoration(
            GridItemDecoration(
                getDimension2(R.dimen.qb_px_16),
                getDimension2(R.dimen.qb_px_10)
            )
        )
        // Only left and right padding change; top and bottom keep their current values, or 0 when
        // recyclerView is null.
        recyclerView?.setPadding(
            getDimenPixelSize(R.dimen.qb_px_40),
            (recyclerView?.paddingTop ?: 0),
            getDimenPixelSize(R.dimen.qb_px_40),
            (recyclerView?.paddingBottom ?: 0)
        )
        return object : FocusGridLayoutManager(
            recyclerView?.context,
            columnCount
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    /**
     * After the base handling, clicking an item dispatches a click for currentPage and that
     * position.
     */
    override fun onItemClicked(view: View?, item: Any?, position: Int) {
        super.onItemClicked(view, item, position)
        dispatchItemClick(getCurrentPage(), position)
    }
}
