/*
 * Connects the TV-focus adapter to QuickViewHolder, and its constructors only forward to the base.
 * newViewHolder inflates the layout id picked in onCreateViewHolder, which is either a special-row
 * layout or layoutId.
 */
package com.velrevex.common.adapter.quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.common.adapter.binding.callback.TypeDelegate;

import java.util.List;

/**
 * QuickTvAdapter,this is the traditional way of writing Adapter
 *
 * @param <T> T
 */
public abstract class QuickTvAdapter<T> extends BaseQuickTvAdapter<T, QuickViewHolder> {

    public QuickTvAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public QuickTvAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }

    public QuickTvAdapter(Context context, TypeDelegate<T> delegate) {
        super(context, delegate);
    }

    public QuickTvAdapter(Context context) {
        super(context);
    }

    @Override
    public QuickViewHolder newViewHolder(ViewGroup parent, int layoutId) {
        // Layout 0, as for a loading row while loading is off, skips inflation and passes a null
        // view to the holder.
        View view = (layoutId == 0) ? null
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new QuickViewHolder(view);
    }
}
