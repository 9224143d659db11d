/*
 * Binds CourseDetail.Resource rows into radio_item_catalog views, highlighting the row at
 * selectedIndex and animating its play icon while playing is true. Callers change both through
 * updateSelection, which rebinds every row so the old row also loses its highlight and stops
 * animating. Each bind also sets a price tag shown only for unpaid items and vertical margins that
 * depend on the row's place in the list.
 */
package com.velrevex.mod.radio.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.velrevex.common.adapter.quickadapter.QuickAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.mod.radio.R;

import app.base.common.adapter.binding.AppTarget;

public class RadioCatalogAdapter extends QuickAdapter<CourseDetail.Resource> {

    public int selectedIndex;
    public int edgeMargin;
    public int innerMargin;
    public boolean playing;

    public RadioCatalogAdapter(Context context) {
        super(context, R.layout.radio_item_catalog);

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
        tvName.setText(item.getName());
        tvName.setSelected(selected);

        //play tag
        helper.getView(R.id.iv_play).setVisible(selected);

        //margin
        helper.setTopMargin(position == 0 ? edgeMargin : innerMargin / 2);
        helper.setBottomMargin(position == getDataSize() - 1 ? innerMargin : innerMargin / 2);

        AppTarget ivPlay = helper.getView(R.id.iv_play);
        ivPlay.setVisible(selected);

        ImageView iv = (ImageView) ivPlay.getView();
        Drawable ad = iv.getDrawable();
        // The play icon's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable ada = (AnimationDrawable) ad;

        // Rows are recycled, so the animation is stopped on every row that is unselected or not
        // playing; otherwise a reused row could keep animating.
        if (iv.getVisibility() == View.VISIBLE) {
            if (playing) {
                ada.start();
            } else {
                ada.stop();
            }
        } else {
            ada.stop();
        }

    }

    public void updateSelection(int index, boolean isPlaying) {
        this.selectedIndex = index;
        this.playing = isPlaying;
        notifyDataSetChanged();
    }
}
