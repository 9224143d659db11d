/*
 * Binds one level of an expandable catalog tree, drawing each group's arrow, name and practice
 * button and indenting them by a margin that grows with each nested level. Nested levels come from
 * createChildAdapter, which builds another adapter of the same type from this adapter's grown
 * margin, so the indent adds up level by level.
 */
package com.velrevex.mod_practice.sync.expandable

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.velrevex.common.bean.qeustion.BaseCatalogGroup
import com.velrevex.mod_practice.R

import app.channel.ChannelConfig
import app.ads.getDimenPixelSize

class CatalogExpandableAdapter(
    context: Context,
    var depth: Int = 0,
    var leftMargin: Int = 0,
) : BaseExpandableAdapter(context, depth) {
    override fun getLayoutId() = R.layout.practice_item_expand_catalog

    val paddingPx: Int = getDimenPixelSize(R.dimen.qb_px_32)

    /**
     * Runs once per adapter, so the root starting at 0 gets one qb_px_32 step, and its child,
     * built with that value, gets two steps.
     */
    init {
        leftMargin += paddingPx
    }

    override fun bindGroupHolder(holder: ExpandableQuickHolder?, group: BaseCatalogGroup?, groupPosition: Int) {
        if (group == null) return
        val ivArrow = holder?.getView(R.id.iv_arrow)?.targetView<ImageView>() as ImageView
        ivArrow.isSelected = group.isExpand()
        // Only groups that are not the last catalog show an arrow.
        ivArrow.visibility = if (!group.isLastCatalog()) View.VISIBLE else View.GONE
        (ivArrow.layoutParams as ConstraintLayout.LayoutParams).leftMargin = leftMargin

        // With an arrow shown, the name sits a fixed qb_px_10 after it; without one, it takes the
        // level's indent instead.
        val tvName = holder?.getView(R.id.tv_name)?.targetView<TextView>()
        tvName?.apply {
            text = group.getCatalogName()
            isSelected = group.isExpand()
            (layoutParams as ConstraintLayout.LayoutParams)
                .leftMargin = if (ivArrow.visibility == View.VISIBLE) getDimenPixelSize(R.dimen.qb_px_10) else leftMargin
        }

        holder?.getView(R.id.tv_practice)?.also { view ->
            view.setVisible(group.isLastCatalog())
            // Debug channel builds use the selector background; the others use the gradient.
            view.getView<View>()?.setBackgroundResource(
                if (ChannelConfig.isDebug()) R.drawable.practice_selector_common_bg else R.drawable.practice_shape_gradient_blue
            )
        }
    }

    override fun createChildAdapter(): BaseExpandableAdapter {
        // The child receives the already-padded margin and this adapter's interceptor, so it
        // indents one step further and shares the same interceptor.
        return CatalogExpandableAdapter(context, depth, leftMargin).also {
            it.interceptor = interceptor
        }
    }
}
