/*
 * A RecyclerView adapter that mixes data rows with four special rows chosen by reserved view
 * types: 1003 empty, 1004 loading, 1005 load more and 1006 load-more end. getItemCount and
 * getItemViewType decide which rows exist. onCreateViewHolder maps the type to a layout id that
 * the subclass's newViewHolder inflates. onBindViewHolder then fires the matching hook or binds
 * data through convert. Binding stores the position in a view tag that onClick reads back to find
 * the item. Binding a footer row calls the load-more listener, so paging is driven by the footer
 * coming into view.
 */
package com.velrevex.common.adapter.quickadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.R;

import app.base.common.adapter.binding.callback.ItemClickListener;
import app.base.common.adapter.binding.callback.ItemLongClickListener;
import app.base.common.adapter.binding.callback.LoadMoreListener;
import app.base.common.adapter.binding.callback.LoadingStateListener;
import app.base.common.adapter.binding.callback.TypeDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter base on {@link RecyclerView.Adapter}.
 * BaseQuickAdapter supports multiple kinds of item view types,you can either use {@link #BaseQuickAdapter(Context, int, List)}
 * OR {@link #BaseQuickAdapter(Context, TypeDelegate)} to implement different view types.
 * <p>
 * Subclasses create their view holders in {@link #newViewHolder(ViewGroup, int)} and bind data in
 * {@link #convert(RecyclerView.ViewHolder, Object, int)}.
 *
 * @param <T> T
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {
    // tag resource id to store the position in view tag
    public static final int positionTagId = R.id.common_tag_quickadapter_position;

    // 空数据布局
    public int emptyLayoutId;
    //加载更多布局
    public int loadMoreLayoutId;
    //加载更多完成无数据
    public int loadMoreEndLayoutId;
    //待加载布局
    public int loadingLayoutId;
    //待加载
    public boolean loading;
    //回调监听
    public LoadingStateListener loadingStateListener;
    //加载更多监听
    public LoadMoreListener loadMoreListener;
    //adapter bind data layoutId
    public int layoutId;
    /**
     * Used for resources and string lookups here and for inflation in subclasses, so it must be
     * non-null before any bind or inflate.
     */
    public final Context context;
    //数据
    public List<T> data;
    /**
     * Set when the adapter is attached. It stays null until then, which makes getSpanGroupIndex2
     * return -1 and refreshItem notify directly.
     */
    public RecyclerView recyclerView;
    //判断数据类型的接口
    public TypeDelegate typeDelegate;
    //item点击监听
    public ItemClickListener<T> itemClickListener;
    //页码
    public int page = 0;
    //是否有更多数据
    public boolean hasMore;
    //item长按点击监听
    public ItemLongClickListener<T> itemLongClickListener;

    public BaseQuickAdapter(Context context) {
        new Handler();
        this.context = context;
    }

    public BaseQuickAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public BaseQuickAdapter(Context context, int layoutId, List<T> data) {
        new Handler();
        this.data = data;
        this.context = context;
        this.layoutId = layoutId;
    }

    public BaseQuickAdapter(Context context, TypeDelegate<T> delegate) {
        new Handler();
        this.typeDelegate = delegate;
        this.context = context;
    }

    @Nullable
    public T getItem(int position) {
        if (position < 0 || getDataSize() <= position) {
            return null;
        }
        return data == null ? null : data.get(position);
    }

    @Override
    public int getItemCount() {
        // The empty and loading cases collapse the list to exactly one row. Short-circuiting
        // ensures data.size() is only reached when data is non-null.
        if ((emptyLayoutId != 0 && data == null)//有空数据布局且没有数据则显示空数据布局
                || (emptyLayoutId != 0 && data.size() == 0)//有空数据布局且数据大小为0,同样显示空数据布局
                || (loading && loadingLayoutId != 0)//是否为加载状态,并且有没有加载布局
                ) {
            //<li>当数据为空或者数据长度为0 if emptyView is not null, will show only one emptyView</li>
            // <li>or if enableLoadingView  , will show only one loadingView</li>

            return 1;
        }

        // A footer row is added only when there is real data. For example, 10 items with a
        // load-more layout give 11 rows, and the last one is the footer.
        if (loadMoreLayoutId != 0 && data != null && data.size() > 0) {
            //<li>if loadMore is enabled</li>
            return data.size() + 1;
        }
        return data == null ? 0 : data.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Loading is tested before empty here, so when both apply, the single row is the loading
        // view.
        if (loading && loadingLayoutId != 0) {// if loadingView is enable, loadingView is full screen, itemView is removed
            // loading view
            return 1004;
        }
        if ((emptyLayoutId != 0 && data == null)// if empty view is enabled, return empty view
                || (emptyLayoutId != 0 && data.size() == 0)) {
            return 1003;
        }

        // Only the last row can be the footer. hasMore decides whether it binds as "load more"
        // (1005) or "no more data" (1006).
        if (loadMoreLayoutId != 0
                && data != null && data.size() > 0 && position == getItemCount() - 1) {
            // load more view
            if (hasMore) {
                return 1005;

            } else {
                return 1006;

            }

        }
        // With a delegate, the delegate chooses the type. When there is no data, it is asked with
        // a null item. Its result is also used as the layout id in onCreateViewHolder.
        if (typeDelegate != null && data != null && data.size() != 0) {
            return typeDelegate.resolveLayout(data.get(position), position, isFixedType());
        } else if (typeDelegate != null) {
            return typeDelegate.resolveLayout(null, position, isFixedType());
        }

        // The default RecyclerView type is 0, which onCreateViewHolder maps to layoutId.
        return super.getItemViewType(position);
    }

    public int getColor2(int resId) {
        return context.getResources().getColor(resId);
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The float dimension is truncated, not rounded; for example, 10.7px becomes 10.
     */
    public int getDimen(int resId) {
        return (int) context.getResources().getDimension(resId);
    }

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the grid row of a position, e.g. position 7 with 3 equal spans lies in group 2. For
     * a linear list the row equals the position. It returns -1 when not attached or with any other
     * layout manager.
     */
    public int getSpanGroupIndex2(int position) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                GridLayoutManager.SpanSizeLookup mSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
                int spanCount = gridLayoutManager.getSpanCount();
                return mSpanSizeLookup.getSpanGroupIndex(position, spanCount);
            } else if (layoutManager instanceof LinearLayoutManager) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void onBindEmpty(VH holder, int position) {
    }

    public boolean isFixedType() {
        return false;
    }

    public void onBindLoading(VH holder, int position) {
    }

    //加载数据
    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        // The tag is rewritten on every bind, so a recycled view always reports its current
        // position to onClick.
        holder.itemView.setTag(positionTagId, position); // register the position, read back by onClick

        switch (getItemViewType(position)) {
            case 1003: // empty view
                onBindEmpty(holder, position);
                break;

            case 1004: // loading view
                onBindLoading(holder, position);

                break;

            case 1005: // load more view
                if (loadMoreListener == null)
                    return;

                // Binding the footer requests page + 1. page is not advanced here, so the caller
                // must update it when a page arrives.
                loadMore(true);

                break;
            case 1006: // load more end view
                if (loadMoreListener == null)
                    return;

                // Binding the end footer only signals completion and requests nothing.
                loadMore(false);

                break;

            default: {

                final T item = getItem(position);

                // The adapter itself is the click handler, and it resolves the item at click time
                // from the position tag.
                holder.itemView.setOnClickListener(this);

                if (itemLongClickListener != null) {
                    // Unlike clicks, the long-click listener captures the item and position from
                    // this bind. Rows are rebound after inserts and removals to keep them current.
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return itemLongClickListener.onItemLongClick(v, item, position);
                        }
                    });
                }

                // Only data rows reach convert; the special rows never do.
                convert(holder, item, position);

                break;
            }
        }

    }

    public abstract void convert(VH holder, T t, int position);

    //点击事件
    @Override
    public void onClick(View v) {
        Object tag = v.getTag(BaseQuickAdapter.positionTagId);
        if (tag != null) {
            int position = (int) tag;
            T item = getItem(position);

            // A registered listener takes precedence; the overridable onItemClicked hook runs only
            // when none is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position);
            } else {
                onItemClicked(v, item, position);
            }
        }
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ((RecyclerView) parent).getLayoutManager();

        // With a delegate, the view type is itself the layout id, so the delegate must return
        // layout resource ids. This also overwrites the shared layoutId field.
        if (typeDelegate != null) {
            layoutId = viewType;
        }

        int itemLayoutId;
        switch (viewType) {

            case 1003:
                itemLayoutId = emptyLayoutId;

                break;
            case 1004:
                // When loading is off, the loading type maps to layout 0, which newViewHolder
                // treats as "no layout".
                if (loading && loadingLayoutId != 0)
                    itemLayoutId = loadingLayoutId;
                else
                    itemLayoutId = 0;

                break;
            case 1005:
                itemLayoutId = loadMoreLayoutId;

                break;
            case 1006:
                itemLayoutId = loadMoreEndLayoutId;

                break;

            default:
                itemLayoutId = layoutId;

                break;
        }

        // The item count and view types above must agree with these layouts, or a special row
        // would be bound with the wrong view.
        return newViewHolder(parent, itemLayoutId);
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    //loading
    public void setLoading(boolean loading) {
        // State changes and refreshes only when a loading layout exists. The state listener is
        // still told about every call, even when nothing changed.
        if (this.loading != loading) {
            if (loadingLayoutId != 0) {
                this.loading = loading;
                notifyDataSetChanged();
            }
        }
        if (loadingStateListener != null) {
            if (loading) {
                loadingStateListener.onLoading();
            } else {
                loadingStateListener.onFinish();
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void addData(List<T> datas) {
        if (datas == null) return;
        if (data == null) data = new ArrayList<>();
        // The start is the row count before appending, so it includes a footer row if present.
        int positionStart = getItemCount();
        boolean wasEmpty = data.isEmpty();
        data.addAll(datas);
        if (wasEmpty) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeInserted(positionStart, datas.size());
        // also refresh the item before the inserted range
        if ((positionStart - 1) >= 0) {
            notifyItemRangeChanged(positionStart - 1, datas.size() + 1);
        } else {
            notifyItemRangeChanged(positionStart, datas.size());

        }
    }

    /**
     * Only swaps the reference and sends no notification; the caller must refresh the view.
     */
    public void setDatas(List<T> data) {
        this.data = data;
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void onItemClicked(View view, T data, int position) {

    }

    /**
     * RecyclerView throws when notified during a layout pass, so in that case the change is posted
     * to run after the pass.
     */
    public void refreshItem(int position) {
        //avoid calling this method in computing or layout.
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            this.recyclerView.post(() -> BaseQuickAdapter.this.notifyItemChangedAt(position));
        } else {
            notifyItemChanged(position);
        }
    }

    private void notifyItemChangedAt(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(T t) {
        if (t != null && data != null && data.size() > 0) {
            // indexOf uses equals and finds the first match. A result of -1 is ignored by
            // removeItemAt.
            int position = data.indexOf(t);
            removeItemAt(position);
        }
    }

    /**
     * Turns loading on without notifying, so it is meant to be called before the list is shown.
     * setLoading(false) later removes the loading row.
     */
    public void enableLoading(int loadingLayoutId, LoadingStateListener loadingStateListener) {
        this.loadingStateListener = loadingStateListener;
        this.loadingLayoutId = loadingLayoutId;
        loading = true;
    }

    public abstract VH newViewHolder(ViewGroup parent, int layoutId);

    /**
     * Requires a non-null loadMoreListener; onBindViewHolder checks for it before calling.
     */
    public final void loadMore(boolean visible) {
        if (visible) {
            System.currentTimeMillis();

            loadMoreListener.onLoadMore(page + 1);
        } else {
            loadMoreListener.onLoadComplete();
        }
    }

    public void updateData(List<T> data, boolean clear) {

        if (clear) {

            // A full replace with a complete refresh.
            replaceData(data);

        } else {

            // An append that notifies only the new range, or every row when the list was empty.
            addData(data);

        }
    }

    public void replaceData(@Nullable List<T> data) {
        // The list is kept by reference, so later addData calls append into the caller's own list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeItemAt(int position) {
        if (data == null || data.size() <= 0 || position < 0) {
            return;
        }
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // The rows after the removed one are rebound so that their position tags and long-click
        // positions shift down. For example, removing index 2 of 6 rebinds from index 2 onward.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size());
    }
}
