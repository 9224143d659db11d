/*
 * Shows a list of catalog groups in which each row is a group view with an optional nested list of
 * children beneath it, and tapping the group view toggles that row open or closed.
 * onCreateViewHolder builds each row as a vertical LinearLayout holding the inflated group layout
 * and, when createChildAdapter returns non-null, a child RecyclerView. convert then sizes the
 * group view, lets the subclass bind it, shows or hides the child list from the group's expand
 * flag, and fills that list through a nested adapter of the same kind. onClick reads the holder
 * back from the group view's tag and calls setGroupExpanded, which flips the flag and rebinds the
 * row.
 */
package com.velrevex.mod_practice.sync.expandable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.qeustion.BaseCatalogGroup;

import app.util.AppContext;
import app.util.Logger;
import app.util.ScreenUtils2;

/**
 * 通用代码(Recycleview嵌套Recycleview)
 * 点击事件使用代理模式
 */

public abstract class BaseExpandableAdapter extends QuickTvAdapter<BaseCatalogGroup> {
    /**
     * Read once at construction, so each group row is screenWidth minus horizontalMargin wide; the
     * rows do not follow later changes in screen width.
     */
    public final int screenWidth;
    public final int horizontalMargin;
    /**
     * When null, every click toggles its group; when set, the toggle happens only if intercept
     * returns true.
     */
    public ExpandInterceptor interceptor;

    /**
     * @param horizontalMargin Item左右边距总和
     */
    public BaseExpandableAdapter(Context context, int horizontalMargin) {
        super(context);
        screenWidth = ScreenUtils2.getScreenWidth(AppContext.get());
        this.horizontalMargin = horizontalMargin;

    }

    @Override
    public void convert(QuickViewHolder holder, BaseCatalogGroup baseCatalogGroup, int position) {
        // The cast holds because onCreateViewHolder always returns an ExpandableQuickHolder.
        ExpandableQuickHolder exHolder = (ExpandableQuickHolder) holder;
        Logger.logDebug("gagalga", "exHolder=" + exHolder + " exHolder.groupView=" + exHolder.groupView);
        // The tag is how onClick gets back to the holder, since this adapter is the shared click
        // listener for every group view.
        exHolder.groupView.setTag(exHolder);
        exHolder.groupView.setOnClickListener(this);

        ViewGroup.LayoutParams lp = exHolder.groupView.getLayoutParams();
        // For example, a 1920 px screen with a horizontalMargin of 80 gives group views 1840 px
        // wide.
        lp.width = screenWidth - horizontalMargin;
        exHolder.groupView.setLayoutParams(lp);

        bindGroupHolder(exHolder, baseCatalogGroup, position);

        // childContainer is null when createChildAdapter returned null while the row was being
        // created, so such rows never show children.
        if (exHolder.childContainer != null) {
            exHolder.childContainer.setVisibility(baseCatalogGroup.isExpand() ? View.VISIBLE : View.GONE);
            if (baseCatalogGroup.isExpand() && exHolder.childContainer instanceof RecyclerView) {
                BaseExpandableAdapter expandableAdapter;
                RecyclerView rv = (RecyclerView) exHolder.childContainer;
                // A recycled row keeps the adapter it was given on an earlier bind. The child
                // adapter built in onCreateViewHolder only decides whether the child list exists
                // and is never attached, so the first expanded bind creates another.
                if (rv.getAdapter() instanceof BaseExpandableAdapter) {
                    expandableAdapter = (BaseExpandableAdapter) rv.getAdapter();
                } else {
                    expandableAdapter = createChildAdapter();
                    rv.setLayoutManager(new LinearLayoutManager(AppContext.get()));
                    rv.setAdapter(expandableAdapter);
                }
                if (expandableAdapter != null) {
                    // The child data is replaced on every expanded bind, so the nested list always
                    // reflects the current group's children.
                    expandableAdapter.replaceData(baseCatalogGroup.getChildrenList());
                }
            }
        }

    }

    public abstract void bindGroupHolder(ExpandableQuickHolder holder, BaseCatalogGroup baseCatalogGroup, int position);

    public abstract int getLayoutId();

    /**
     * Returning null means the rows get no child list at all.
     */
    public abstract BaseExpandableAdapter createChildAdapter();

    /**
     * Holds the first parent RecyclerView this adapter creates rows for.
     */
    public RecyclerView parentRecyclerView;

    public ExpandInterceptor getInterceptor() {
        return interceptor;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Runs only on the first row creation, turning off item animations and focus on the parent
        // list.
        if (parentRecyclerView == null) {
            parentRecyclerView = (RecyclerView) parent;
            parentRecyclerView.setItemAnimator(null);
            parentRecyclerView.setFocusable(false);
            parentRecyclerView.setFocusableInTouchMode(false);
        }
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        View groupView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), layout, false);
        layout.addView(groupView);
        layout.setFocusable(false);
        layout.setFocusableInTouchMode(false);
        RecyclerView childRv = null;
        // This adapter is used only as a null check to decide whether to add a child RecyclerView.
        BaseExpandableAdapter childAdapter = createChildAdapter();
        if (childAdapter != null) {
            childRv = new RecyclerView(parent.getContext());
            childRv.setFocusable(false);
            childRv.setFocusableInTouchMode(false);
            layout.addView(childRv);
        }

        return new ExpandableQuickHolder(layout, groupView, childRv);

    }

    /**
     * Does nothing when there is no item at pos or when the item is a last catalog. Otherwise
     * notifyItemChanged leads to convert, which shows or hides the child list from the new flag.
     */
    public void setGroupExpanded(int pos, boolean isExpand) {
        BaseCatalogGroup item = getItem(pos);
        if (item == null) {
            return;
        }
        if (item.isLastCatalog()) {
            return;
        }
        item.setExpand(isExpand);
        notifyItemChanged(pos);
    }

    public void setInterceptor(ExpandInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void onClick(View v) {
        Logger.logDebug("gagalga", "v=" + v + "v.id=" + v.getId());
        ExpandableQuickHolder holder = (ExpandableQuickHolder) v.getTag();
        if (holder == null) {
            return;
        }
        // The position is read at click time, so rows that moved since they were bound still
        // toggle the right group.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BaseCatalogGroup group = getItem(position);
        if (group == null) {
            return;
        }
        if (interceptor == null) {
            setGroupExpanded(position, !group.isExpand());
        } else if (interceptor.intercept(position, group)) {
            setGroupExpanded(position, !group.isExpand());
        }

    }

    /**
     * Keeps the group view and the child container separate from the LinearLayout that wraps them
     * and serves as the row's item view.
     */
    public static class ExpandableQuickHolder extends QuickViewHolder {
        public View groupView;
        public View childContainer;

        public ExpandableQuickHolder(LinearLayout itemView, View groupView, RecyclerView childRv) {
            super(itemView);
            this.groupView = groupView;
            this.childContainer = childRv;
        }
    }

    /**
     * Receives the position and group before a toggle; returning true allows it.
     */
    public interface ExpandInterceptor {
        boolean intercept(int pos, BaseCatalogGroup baseCatalogGroup);
    }
}
