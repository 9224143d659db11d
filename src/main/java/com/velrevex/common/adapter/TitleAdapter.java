/*
 * Renders a tab strip of Tag names in which the tab at selectedPosition is larger and white and
 * the others are smaller and dimmed. Each item view clicks itself when it gains focus, which runs
 * the base click handling, so moving focus is enough to pick a tab. selectedPosition is never
 * changed here; whoever handles the click must set it and refresh the items.
 */
package com.velrevex.common.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrevex.common.R;
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.Tag;

/**
 * tab标题适配器
 */
public class TitleAdapter extends QuickTvAdapter<Tag> implements View.OnFocusChangeListener {
    public int selectedPosition;

    protected TitleAdapter() {
        super(null);
    }

    @Override
    public void convert(QuickViewHolder holder, Tag tag, int position) {
        TextView nameTv = (TextView) holder.getView(R.id.tv_name).getView();
        nameTv.setText(tag.getName());
        if (position == selectedPosition) {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.qb_px_36));
            nameTv.setTextColor(getColor2(R.color.colorWhite));
        } else {
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimen(R.dimen.qb_px_30));
            nameTv.setTextColor(getColor2(R.color.common_colorUnSelect));
        }
        // The width is computed from the character count rather than measured, so longer names get
        // proportionally wider tabs with a fixed right gap.
        holder.setRightMargin(getDimen(R.dimen.qb_px_40));
        holder.setWidth(getDimen(R.dimen.qb_px_20) + nameTv.getText().length() * getDimen(R.dimen.qb_px_34));//宽度=20+名称长度*每个字的宽度(比如是4个字,宽度=20+4*34)
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuickViewHolder quickViewHolder = super.onCreateViewHolder(parent, viewType);
        // The focus listener is attached once per holder at creation. The click listener that
        // performClick reaches is set later, in onBindViewHolder.
        quickViewHolder.itemView.setOnFocusChangeListener(this);
        return quickViewHolder;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // performClick ends in BaseQuickAdapter.onClick, which finds the tab by the position
            // tag stored at bind time.
            view.performClick();
        }
    }
}
