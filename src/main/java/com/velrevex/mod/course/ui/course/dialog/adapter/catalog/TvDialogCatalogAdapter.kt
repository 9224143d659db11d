/*
 * Adapts the catalog list for TV: each row gets margins that centre it in the list's height, and
 * focus drives scaling and the name highlight. onCreateViewHolder stores the name view in the
 * row's tag so the shared focus listener can reach it.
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

class TvDialogCatalogAdapter(context: Context) :
    BaseDialogCatalogAdapter(context, R.layout.course_item_catalog_tv) {

    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        super.convert(vh, item, position)

        vh?.run {
            // The second value centres the row: a 600 px list with 200 px rows gives 200. Position
            // 0 gets qb_px_42 as the first value and the last row qb_px_42 as the third.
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
                // Focused rows grow to 1.13 times.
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
