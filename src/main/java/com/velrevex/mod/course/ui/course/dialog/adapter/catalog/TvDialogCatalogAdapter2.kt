/*
 * Adapts the single-request catalog list for TV with the same centring margins and focus effects
 * as the first TV catalog adapter. onCreateViewHolder puts the name view in each row's tag, which
 * the shared focus listener reads to mark that text selected while the row holds focus.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.catalog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail.Resource
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize
import app.ads.ifElse

class TvDialogCatalogAdapter2(context: Context) :
    BaseDialogCatalogAdapter2(context, R.layout.course_item_catalog_tv) {

    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        super.convert(vh, item, position)

        vh?.run {
            // With a 600 px list and 200 px rows the second value is (600 - 200) / 2 = 200,
            // centring the row; only position 0 gets qb_px_42 first and only the last position
            // gets it third.
            setMargins2(
                getDimenPixelSize(if (position == 0) R.dimen.qb_px_42 else R.dimen.qb_px_16),
                (recyclerView.height - layoutParams.height) / 2,
                ifElse(position == getItemCount() - 1, getDimenPixelSize(R.dimen.qb_px_42), 0),
                0
            )
        }
    }

    // 焦点监听

    private val focusListener by lazy {
        View.OnFocusChangeListener { view, hasFocus ->
            ViewCompat.animate(view).apply {
                val scale = if (hasFocus) {
                    1.13F
                } else {
                    1.0F
                }

                scaleX(scale)
                scaleY(scale)
            }

            (view.tag as View).isSelected = hasFocus
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            itemView.onFocusChangeListener = focusListener
            itemView.tag = bind(R.id.tv_name).getView()
        }
    }

}
