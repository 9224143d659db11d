/*
 * Lays out catalog rows for the HD layout, adding extra space around the first and last rows and
 * enlarging the selected row.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.catalog

import android.content.Context
import androidx.core.view.ViewCompat
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail.Resource
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize

class HdDialogCatalogAdapter(context: Context) :
    BaseDialogCatalogAdapter(context, R.layout.course_item_catalog_hd) {

    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        super.convert(vh, item, position)
        vh?.run {
            // The second value is qb_px_27 only for position 0, and the fourth is qb_px_27 only
            // for the last row, otherwise qb_px_6.
            setMargins2(
                getDimenPixelSize(R.dimen.qb_px_31),
                if (position == 0) getDimenPixelSize(R.dimen.qb_px_27) else 0,
                0,
                getDimenPixelSize(if (position == dataSize - 1) R.dimen.qb_px_27 else R.dimen.qb_px_6)
            )

            ViewCompat.animate(itemView).apply {
                // The selected row animates to 1.062 times its size; other rows return to 1.
                val scale = if (isSelected(position)) {
                    1.062F
                } else {
                    1F
                }

                scaleX(scale)
                scaleY(scale)
            }
        }
    }

}
