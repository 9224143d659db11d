/*
 * Thin wrapper that forwards attach, detach, scrap, measure, layout, offset, scroll and recycle
 * calls to one RecyclerView.LayoutManager, so layout code can drive the manager through a single
 * object. Two helpers add a child's margins to its decorated measured size. The usual order is
 * addViewForPosition, then the size helpers, then layoutDecorated.
 */
package app.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.LayoutManager} 帮助类
 */
public class LayoutHelper {
    /**
     * Set once by the constructor; every forwarding method acts on it.
     */
    public RecyclerView.LayoutManager layoutManager;
    public LayoutHelper(@NonNull RecyclerView.LayoutManager manager) {
        layoutManager = manager;
    }
    public void attachView(View child) {
        layoutManager.attachView(child);
    }
    public void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapAttachedViews(recycler);
    }
    public void detachAndScrapView(View child, RecyclerView.Recycler recycler) {
        layoutManager.detachAndScrapView(child, recycler);
    }
    public void detachView(View child) {
        layoutManager.detachView(child);
    }
    public View getChildAt(int i) {
        return layoutManager.getChildAt(i);
    }
    public int getChildCount() {
        return layoutManager.getChildCount();
    }
    public int getHeight() {
        return layoutManager.getHeight();
    }
    public int getItemCount() {
        return layoutManager.getItemCount();
    }
    /**
     * The recycler returns a scrapped or new view; it is added last and measured with no space
     * already used, so the measured size is valid for the size helpers.
     */
    public View addViewForPosition(int position, RecyclerView.Recycler recycler) {
        View view = recycler.getViewForPosition(position);
        layoutManager.addView(view);
        layoutManager.measureChildWithMargins(view, 0, 0);
        return view;
    }
    public int getDecoratedHeightWithMargins(View child) {
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams)child.getLayoutParams();
        // Requires MarginLayoutParams, which RecyclerView.LayoutParams extends. Example: a
        // measured height of 100 with margins 8 and 4 gives 112.
        return layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }
    public int getDecoratedWidthWithMargins(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)child.getLayoutParams();
        return layoutManager.getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }
    public int getPosition(View view) {
        return layoutManager.getPosition(view);
    }
    public int getWidth() {
        return layoutManager.getWidth();
    }
    /**
     * Forwards to layoutDecoratedWithMargins, so the bounds include the child's margins and
     * decorations.
     */
    public void layoutDecorated(View view, int l, int t, int r, int b) {
        layoutManager.layoutDecoratedWithMargins(view, l, t, r, b);
    }
    public void offsetChildrenHorizontal(int offset) {
        layoutManager.offsetChildrenHorizontal(offset);
    }
    public void offsetChildrenVertical(int offset) {
        layoutManager.offsetChildrenVertical(offset);
    }
    /**
     * Goes to the recycler, not the manager; the view must already be removed or detached.
     */
    public void recycleView(View view, RecyclerView.Recycler recycler) {
        recycler.recycleView(view);
    }
    public void removeAllViews() {
        layoutManager.removeAllViews();
    }
    /**
     * Removes every child and returns it to the recycler, unlike removeAllViews, which only
     * removes.
     */
    public void removeAndRecycleAllViews(RecyclerView.Recycler recycler) {
        layoutManager.removeAndRecycleAllViews(recycler);
    }
    public void requestLayout() {
        layoutManager.requestLayout();
    }
    public void startSmoothScroll(RecyclerView.SmoothScroller scroller) {
        layoutManager.startSmoothScroll(scroller);
    }
}
