/*
 * Binds catalog rows like RadioCatalogAdapter but into radio_item_catalog_new, showing each item's
 * colon name and no play icon. The selected row is marked through the view's selected state, and
 * the name's right margin widens while the unpaid tag is showing. setSelectedPosition moves the
 * highlight and rebinds every row.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrevex.common.adapter.quickadapter.QuickAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.mod.radio.R;

import app.base.common.adapter.binding.AppTarget;

public class RadioCatalogAdapter2 extends QuickAdapter<CourseDetail.Resource> {

    public int selectedIndex;
    public int edgeMargin;
    public int innerMargin;

    public RadioCatalogAdapter2(Context context) {
        super(context, R.layout.radio_item_catalog_new);

        edgeMargin = getDimen(R.dimen.qb_px_10);
        innerMargin = getDimen(R.dimen.qb_px_16);
    }

    @Override
    public void convert(QuickViewHolder helper, CourseDetail.Resource item, int position) {

        boolean selected = selectedIndex == position;
        helper.itemView.setSelected(selected);

        //vip tag
        AppTarget tvVip = helper.getView(R.id.tv_vip);
        tvVip.setVisible(!item.isPaid());
        tvVip.setText(item.isPayable() ? "付费" : "VIP");
        tvVip.getView().setBackgroundResource(item.isPayable()
                ? R.drawable.radio_shape_catalog_tag_payable
                : R.drawable.radio_shape_catalog_tag_vip);

        //name
        AppTarget tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getColonName());
        tvName.setSelected(selected);

        // The tag is visible only for unpaid items, so those rows reserve qb_px_60 to the right of
        // the name instead of qb_px_20, keeping the name clear of the tag.
        int margin = getDimen(item.isPaid() ? R.dimen.qb_px_20 : R.dimen.qb_px_60);
        // The params are rewritten in place on every bind because a recycled row may still carry
        // the other margin.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) helper.getView(R.id.tv_name).getView().getLayoutParams();
        lp.rightMargin = margin;

        //margin
        helper.setTopMargin(position == 0 ? edgeMargin : innerMargin / 2);
        helper.setBottomMargin(position == getDataSize() - 1 ? innerMargin : innerMargin / 2);
    }

    public void setSelectedPosition(int position, boolean isPlaying) {
        this.selectedIndex = position;
        notifyDataSetChanged();
    }
}
