/*
 * Sets spacing for catalog rows in the newer HD layout on top of the shared one-page-at-a-time
 * binding.
 */
package com.velrevex.mod.course.ui.course.dialog.adapter.catalog

import android.content.Context
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.CourseDetail.Resource
import com.velrevex.mod.course.R
import app.ads.getDimenPixelSize

class HdDialogCatalogAdapter2(context: Context) :
    BaseDialogCatalogAdapter2(context, R.layout.course_item_catalog_hd_new) {

    override fun convert(vh: QuickViewHolder?, item: Resource?, position: Int) {
        super.convert(vh, item, position)
        vh?.run {
            // The first two positions get qb_px_104 as the second value and the last two get
            // qb_px_50 as the fourth; with dataSize 10 those are positions 8 and 9.
            setMargins2(
                getDimenPixelSize(R.dimen.qb_px_16),
                if (position == 0 || position == 1) getDimenPixelSize(R.dimen.qb_px_104) else 0,
                getDimenPixelSize(R.dimen.qb_px_16),
                if ((position == dataSize - 1 || position == dataSize - 2)) getDimenPixelSize(R.dimen.qb_px_50) else getDimenPixelSize(R.dimen.qb_px_16)
            )
        }
    }

}
