/*
 * Extends the base adapter with focus handling for TV-style lists. Items get stable ids equal to
 * their positions. bindRecyclerView configures and attaches the RecyclerView, and attachment
 * records it in recyclerView2, which all focus methods require. focusPosition focuses a visible
 * item at once. Otherwise it scrolls to the item and lets PendingFocusListener focus it when the
 * scroll settles.
 */
package com.velrevex.common.adapter.quickadapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.common.adapter.binding.callback.TypeDelegate;

import java.util.List;
import java.util.Objects;

/**
 * TvRecycler.Adapter ，add focus support，support position-based focus. see {@link #focusPosition(int)}
 *
 * <p>go to see
 * <ul>
 * <li>{@link BaseQuickTvAdapter#focusAfterLayout(int)}</li>
 * <li>{@link BaseQuickTvAdapter#focusPosition(int)}</li>
 * </ul>
 */
public abstract class BaseQuickTvAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, VH> {
    //layoutManager
    public RecyclerView.LayoutManager layoutManager;
    //RecyclerView scroll listener
    public PendingFocusListener scrollListener;
    //RecyclerView
    public RecyclerView recyclerView2;

    public BaseQuickTvAdapter(Context context, int layoutId) {
        super(context, layoutId);
        //设置有稳定的id
        setHasStableIds(true);
    }

    public BaseQuickTvAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
        //设置有稳定的id
        setHasStableIds(true);

    }

    public BaseQuickTvAdapter(Context context, TypeDelegate<T> delegate) {
        super(context, delegate);
        //设置有稳定的id
        setHasStableIds(true);

    }

    public BaseQuickTvAdapter(Context context) {
        super(context);
        //设置有稳定的id
        setHasStableIds(true);
    }

    /**
     * Stops children and padding areas from being clipped, turns off item animations, and makes
     * the RecyclerView itself unfocusable so key focus lands on the item views.
     */
    public static void initRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            //不裁剪子控件及padding区域
            recyclerView.setClipToPadding(false);
            recyclerView.setClipChildren(false);
            recyclerView.setItemAnimator(null); //disable ItemAnimator
            recyclerView.setHasFixedSize(true);
            //关闭recyclerView自身的焦点
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
        }
    }

    //数据相应的绑定到recyclerview上
    public void bindRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        initRecyclerView(recyclerView);
        if (recyclerView != null) {
            // setAdapter triggers onAttachedToRecyclerView, which fills in recyclerView and
            // recyclerView2.
            recyclerView.setAdapter(this);
            recyclerView.setLayoutManager(layoutManager);
        }

        // This field is stored even when recyclerView is null. getLayoutManager2 returns only what
        // was stored here, not the RecyclerView's current manager.
        this.layoutManager = layoutManager;
    }

    //layoutManager
    public RecyclerView.LayoutManager getLayoutManager2() {
        return layoutManager;
    }

    //recyclerView
    public RecyclerView getRecyclerView() {
        // Throws NullPointerException with this message if the adapter has not been attached.
        Objects.requireNonNull(recyclerView2, "You must invoke method setAdapter first !!!");
        return recyclerView2;
    }

    /**
     * Focuses the view at the position after the next global layout.
     *
     * @param position position in data list to focus
     * @deprecated the view at the position may not be laid out yet, better use {@link BaseQuickTvAdapter#focusPosition(int)}.
     */
    @Deprecated
    public void focusAfterLayout(final int position) {
        if (position < 0)
            return;
        // The one-element array lets the listener reference itself from inside the anonymous
        // class.
        final ViewTreeObserver.OnGlobalLayoutListener[] listeners = new ViewTreeObserver.OnGlobalLayoutListener[1];

        getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(listeners[0] = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself on the first layout, so it fires only once
                        // per call.
                        getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        listeners[0] = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This uses the attached RecyclerView's current layout manager.
                View view = getRecyclerView().getLayoutManager().findViewByPosition(position);
                if (view != null) {
                    // Posting delays the focus request until the current layout work has finished.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.requestFocus();
                        }
                    });
                }
            }
        });
    }

    /**
     * Focus on position in data list.
     * If the view at the position is not laid out, this method scrolls to the position and
     * focuses it when the scrolling stops.
     *
     * @param position the position in dataList
     */
    public void focusPosition(int position) {
        RecyclerView.Adapter wrappedAdapter = getRecyclerView().getAdapter();
        // The cast accepts any LinearLayoutManager, including GridLayoutManager, which extends it.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (wrappedAdapter != null && linearLayoutManager != null) {
            int itemCount = wrappedAdapter.getItemCount();
            // Positions outside the attached adapter's item count are silently ignored.
            if (position >= 0 && position < itemCount) {
                View viewHolder = linearLayoutManager.findViewByPosition(position);
                // A null view means the item is not laid out yet, so focus is deferred until
                // scrolling stops.
                if (viewHolder == null) {
                    if (scrollListener == null) {
                        scrollListener = new PendingFocusListener();
                        //the listener is added only once
                        getRecyclerView().addOnScrollListener(scrollListener);
                    }
                    // Only the latest target is kept; a newer call overrides a pending one.
                    scrollListener.setTargetPosition(position);
                } else {
                    viewHolder.requestFocus();
                }
                // This scrolls in both cases, so an already visible item is also brought fully
                // into view.
                recyclerView2.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * A scroll listener that focuses one remembered position when scrolling becomes idle. A
     * targetPosition of -1 means nothing is pending.
     */
    public static class PendingFocusListener extends RecyclerView.OnScrollListener {
        public int targetPosition;

        public void setTargetPosition(int targetPosition) {
            this.targetPosition = targetPosition;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (targetPosition < 0)
                return;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //scroll to the targetPosition ,focus it
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    View view = layoutManager.findViewByPosition(targetPosition);
                    // The target is cleared before focusing, even if the view is missing, so later
                    // scroll stops do not refocus it.
                    targetPosition = -1;
                    if (view != null) {
                        //等view更新完了再请求焦点
                        view.post(view::requestFocus);
                    }
                }

            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Because ids are positions, an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The base class also records the RecyclerView; this copy is the one the focus methods
        // use.
        this.recyclerView2 = recyclerView;
        if (scrollListener != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }
}
