/*
 * A view holder that wraps child views in AppTarget objects cached by id. It also edits the item
 * view's size and margins through its RecyclerView layout params, with -3 meaning "keep the
 * current value". It also reports the width of one chosen child view through WidthProvider.
 */
package com.velrevex.common.adapter.quickadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base.common.adapter.binding.AppTarget;
import app.base.common.adapter.binding.measure.WidthProvider;

/**
 * A default view holder used by QuickAdapter.
 * <p>With {@link QuickViewHolder},you needn't call {@code findViewById()} multiple times, the
 * wrapped views {@link AppTarget} are cached by view id.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder implements WidthProvider {
    /**
     * Cached view wrappers, keyed by view id.
     */
    public final SparseArray<AppTarget> viewCache = new SparseArray<>();

    public int targetId;//id of the view whose width getViewWidth() reports,<b>Note:</b>getViewWidth() returns 0 if targetId is not set

    public QuickViewHolder(View view) {
        super(view);
    }


    /**
     * Same as findView, so both names share one cache.
     */
    public AppTarget getView(int viewId) {
        return findView(viewId);
    }

    /**
     * The same as getView, under the name most adapters call it by.
     */
    public AppTarget bind(int viewId) {
        return findView(viewId);
    }


    public AppTarget findView(int viewId) {
        AppTarget childView = viewCache.get(viewId);
        if (childView == null) {
            // A missing id is also cached, wrapping a null view, so the lookup runs only once per
            // id.
            View view = itemView.findViewById(viewId);
            childView = new AppTarget(view);
            viewCache.put(viewId, childView);
        }
        return childView;
    }

    /**
     * Returns the given margin, or the current margin of the itemView if the value is -3.
     *
     * @param type 0: left 1:top 2:right 3:bottom
     */
    public final int resolveMargin(int type, int value) {
        // -3 is the "keep" marker. For example, resolveMargin(2, -3) returns the current
        // rightMargin, while any other value, including -1 or -2, is returned unchanged.
        if (value == -3) {
            if (type == 0) {
                return getLayoutParams().leftMargin;
            } else if (type == 1) {
                return getLayoutParams().topMargin;
            } else if (type == 2) {
                return getLayoutParams().rightMargin;
            } else if (type == 3) {
                return getLayoutParams().bottomMargin;
            }
        }
        return value;
    }

    /**
     * @return ItemView's layoutParams
     */
    public RecyclerView.LayoutParams getLayoutParams() {
        // The cast relies on the item view having RecyclerView layout params, as it does when
        // inflated against the RecyclerView parent.
        return (RecyclerView.LayoutParams) itemView.getLayoutParams();
    }

    /**
     * set the hostView's height .
     */
    public void setHeight(int height) {
        setSize(-3, height);
    }

    public void setBottomMargin(int bottom) {
        // Passing -3 for the other sides keeps their current margins, so only the bottom changes.
        setMargins2(-3, -3, -3, bottom);
    }

    public void setLeftMargin(int left) {
        setMargins2(left, -3, -3, -3);
    }

    public void setRightMargin(int right) {
        setMargins2(-3, -3, right, -3);
    }

    public void setTopMargin(int top) {
        setMargins2(-3, top, -3, -3);
    }


    public void setMargins2(int left, int top, int right, int bottom) {
        RecyclerView.LayoutParams layoutParams = getLayoutParams();
        // Each side resolves independently, so setMargins2(8, -3, -3, -3) sets the left margin to
        // 8 and leaves the top, right and bottom unchanged.
        layoutParams.setMargins(resolveMargin(0, left),
                resolveMargin(1, top),
                resolveMargin(2, right),
                resolveMargin(3, bottom));
    }

    /**
     * set the hostView's width and height ,<b>Note!</b> if width or height is -3,the host view width or height is not changed
     *
     * @param width  new width of the itemView
     * @param height new height of the itemView
     */
    public void setSize(int width, int height) {
        ViewGroup.MarginLayoutParams params = getLayoutParams();
        // -3 does not collide with MATCH_PARENT (-1) or WRAP_CONTENT (-2), so those can still be
        // passed as sizes.
        if (width != -3 && params.width != width) {
            params.width = width;
        }
        if (height != -3 && params.height != height) {
            params.height = height;
        }
        // The params are always set back, which requests a new layout even when nothing changed.
        itemView.setLayoutParams(params);
    }

    public void setWidth(int value) {
        setSize(value, -3);
    }

    @Override
    public float getViewWidth() {
        if (targetId <= 0) return 0;
        // Reads only the cache, so the width is 0 until getView(targetId) has been called.
        AppTarget quickAppTarget = viewCache.get(targetId);
        View view = quickAppTarget != null ? quickAppTarget.getView() : null;
        return view != null ? view.getWidth() : 0;
    }
}
