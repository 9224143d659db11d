/*
 * Connects BaseQuickAdapter to QuickViewHolder by inflating the layout id chosen in
 * onCreateViewHolder into a new holder.
 */
package com.velrevex.common.adapter.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.common.adapter.binding.callback.TypeDelegate;

/**
 * QuickAdapter for {@link QuickViewHolder}
 *
 * @param <T> T
 */
public abstract class QuickAdapter<T> extends BaseQuickAdapter<T, QuickViewHolder> {

    public QuickAdapter(Context context, TypeDelegate<T> delegate) {
        super(context, delegate);
    }

    public QuickAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    //创建viewholder，layoutId为0时不加载布局
    @Override
    public QuickViewHolder newViewHolder(ViewGroup parent, int layoutId) {
        // Inflating with attachToRoot false gives the view RecyclerView layout params while
        // letting RecyclerView add it. Layout id 0 yields a null view instead of an inflation.
        View view = (layoutId == 0) ? null
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new QuickViewHolder(view);
    }
}
