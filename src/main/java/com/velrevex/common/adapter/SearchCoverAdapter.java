/*
 * Shows search results as cover images with captions. Each item's label is passed to the image
 * target as the image to load, and its summary becomes the caption. When the list is null or
 * empty, the base adapter shows the single no-result layout instead.
 */
package com.velrevex.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velrevex.common.R;
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.utils.PhotoUtil;

import app.base.common.adapter.binding.AppTarget;
import app.model.ItemState;

/**
 * 封面图及文字adapter
 */
public class SearchCoverAdapter extends QuickTvAdapter<ItemState> {


    public SearchCoverAdapter(Context context) {
        super(context, R.layout.common_search_cover_item);
        // With an empty layout set, null or empty data makes getItemCount return 1 and
        // getItemViewType return 1003, so only this layout is shown.
        setEmptyLayoutId(R.layout.common_search_no_result_layout);
    }

    @Override
    public void convert(QuickViewHolder holder, ItemState item, int position) {
        //加载封面
        holder.getView(R.id.cover_iv).setImageTarget(new AppTarget.ImageTarget(item.getLabel()) {
            @Override
            public void load(Context context, ImageView imageView, String image) {
                // The actual image loading is delegated to PhotoUtil with the context and target
                // view supplied by AppTarget.
                PhotoUtil.loadImage(context, imageView, image);
            }
        });
        //加载名称
        holder.getView(R.id.search_item_name_tv).setText(item.getSummary());
    }
}
