/*
 * Draws a row of indicator dots whose number comes from the count field, not from data. The dot at
 * selectedPosition is widened and its icon set to selected, and every dot after the first gets a
 * left gap.
 */
package com.velrevex.common.adapter;

import com.velrevex.common.R;
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;

/**
 * 指示器适配器
 */
public class IndicatorAdapter extends QuickTvAdapter<Object> {

    public int selectedPosition;
    public int count;

    protected IndicatorAdapter() {
        super(null);
    }

    @Override
    public void convert(QuickViewHolder holder, Object item, int position) {
        boolean isSelect = position == selectedPosition;
        holder.getView(R.id.iv_icon).setSelected(isSelect);
        holder.setLeftMargin(position == 0 ? 0 : getDimen(R.dimen.qb_px_6));
        holder.setWidth(isSelect ? getDimen(R.dimen.qb_px_24) : getDimen(R.dimen.qb_px_10));
        holder.setHeight(getDimen(R.dimen.qb_px_10));
    }

    @Override
    public int getItemCount() {
        // Overriding the base count means the empty, loading and load-more rows never appear. With
        // no data list, getItem returns null, so convert always receives a null item.
        return count;
    }
}
