/*
 * Binds purchase records to list rows. Each OrderRecord's numeric type selects a label, badge
 * width, icon and gradient background through the three when-based helpers. The text fields show
 * the remark, price, order number and formatted update date. convert runs for every row that is
 * shown, and the badge background is set from createBackground, which returns a drawable only for
 * types 1 to 5.
 */
package com.velrevex.mod.user.ui.ordering.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.ifElse
import app.util.DataUtils
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.OrderRecord
import com.velrevex.mod.user.R

class OrderingRecordsAdapter(
    context: Context
) : QuickTvAdapter<OrderRecord>(context, R.layout.user_item_ordering_records) {
    override fun convert(helper: QuickViewHolder?, obj: OrderRecord?, position: Int) {
        if (helper == null) return
        val tvType = helper.getView(R.id.tv_type)
        tvType.setText(getTypeLabel(obj?.type))
        tvType.setWidth(
            when (obj?.type) {
                // Types 4 and 5 carry the two-part labels, so their badge gets the wider
                // qb_px_125. Every other type, null included, gets qb_px_100.
                4, 5 -> getDimenPixelSize(R.dimen.qb_px_125)
                else -> getDimenPixelSize(R.dimen.qb_px_100)
            }
        )
        val ivType = helper.getView(R.id.iv_type)
        ivType.setImageResource(getIconRes(obj?.type))
        val view = ivType.getView() as ImageView
        // For a null or unknown type, createBackground returns null and this line clears
        // the view's background.
        view.background = createBackground(obj?.type)
        helper.getView(R.id.tv_name).setText(obj?.remark)
        helper.getView(R.id.tv_price).setText("实付款：￥${obj?.price}")
        helper.getView(R.id.tv_order).setText("订单号：${obj?.outTradeNo}")
        helper.getView(R.id.tv_date).setText("购买时间：${DataUtils.formatDate(obj?.updateTime)}")

        val type = obj?.type
        // The course marker shows only for types 3 and 5, the two whose labels include a course
        // package.
        helper.getView(R.id.tv_course).setVisible(type == 3 || type == 5)

        // Row 0 gets no top margin and every later row gets qb_px_31, so spacing appears only
        // between rows.
        helper.setTopMargin(
            ifElse(
                position == 0,
                0,
                getDimenPixelSize(R.dimen.qb_px_31)
            )
        )
    }

    fun getTypeLabel(type: Int?): String? {
        return when (type) {
            1 -> "VIP"
            2 -> "课程"
            3 -> "课程包"
            4 -> "VIP+课程"
            5 -> "VIP + 课程包"
            else -> null
        }
    }

    fun getIconRes(type: Int?): Int {
        return when (type) {
            1 -> R.mipmap.user_ico_type_vip
            2 -> R.mipmap.user_ico_type_course
            3 -> R.mipmap.user_ico_type_coursepackage
            4 -> R.mipmap.user_ico_type_vip_course
            5 -> R.mipmap.user_ico_type_vip_coursepackage
            else -> 0
        }
    }

    fun createBackground(type: Int?): GradientDrawable? {
        val pair = when (type) {
            1 -> Pair("#4E7CFF", "#889EFF")
            2 -> Pair("#FFB20E", "#FFDA70")
            3 -> Pair("#04A0F5", "#60D8FB")
            4 -> Pair("#04B4C7", "#2DDEE1")
            5 -> Pair("#FF5E0E", "#FFA060")
            else -> null
        }
        // Destructures the start and end colors into a top-to-bottom two-color gradient; a null
        // pair yields a null drawable.
        return pair?.let { (start, end) ->
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    Color.parseColor(start),
                    Color.parseColor(end)
                )
            ).apply {
                // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two left corners are rounded, by qb_px_5.
                cornerRadii = floatArrayOf(
                    getDimension2(R.dimen.qb_px_5), getDimension2(R.dimen.qb_px_5),
                    0F, 0F,
                    0F, 0F,
                    getDimension2(R.dimen.qb_px_5), getDimension2(R.dimen.qb_px_5)
                )
            }
        }
    }
}
