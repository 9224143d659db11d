/*
 * Shows a course's resources as a vertical catalog under a horizontal, focus-aware row of nav
 * tabs, one tab for each block of 12 rows, and keeps the two lists in step. The list and the
 * selection can be set before the view exists; initEventAndData applies them when it builds the
 * adapters. Tab clicks jump the catalog to a block, and rows scrolling into view move the tab
 * focus and selection. updateCatalog marks the playing position in both adapters.
 */
package com.velrevex.mod.radio.ui.fragment.catalog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrevex.common.adapter.quickadapter.QuickViewHolder;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.ui.base.BaseFragment;
import com.velrevex.common.utils.PagingUtils;
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager;
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.R2;
import com.velrevex.mod.radio.adapter.RadioCatalogAdapter2;
import com.velrevex.mod.radio.adapter.RadioNavAdapter2;

import app.base.common.adapter.binding.callback.ItemClickListener;
import app.course.resource.ResourceListener;

public class RadioCatalogFragment2 extends BaseFragment implements ItemClickListener<CourseDetail.Resource> {
    @BindView(R2.id.rv_nav)
    public RecyclerView rvNav;
    @BindView(R2.id.rv_catalog)
    public RecyclerView rvCatalog;

    public CourseDetail.ResourceList resourceList;
    public ResourceListener listener;
    public int currentPosition;
    public boolean expanded;
    public RadioNavAdapter2 navAdapter;
    public RadioCatalogAdapter2 catalogAdapter;

    public static RadioCatalogFragment2 newInstance(String courseId) {
        RadioCatalogFragment2 fragment = new RadioCatalogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initCatalogList();
        // The catalog adapter must exist first, because setResourceList below replaces its rows
        // with no null check.
        setResourceList(resourceList);
    }

    public final void initCatalogList() {
        catalogAdapter = new RadioCatalogAdapter2(getContext()) {
            @Override
            public void onViewAttachedToWindow(@NonNull QuickViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // The first row of each 12-row block sets both focus and selection on its tab. For
                // example, row 24 attaching gives index 24 / 12 = 2.
                if (holder.getAdapterPosition() % 12 == 0) {
                    int index = holder.getAdapterPosition() / 12;
                    getNavAdapter(RadioCatalogFragment2.this).focusPosition(index);
                    getNavAdapter(RadioCatalogFragment2.this).setSelectedIndex(index);
                }
            }
        };
        catalogAdapter.setOnItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvCatalog.setLayoutManager(manager);
        rvCatalog.setAdapter(catalogAdapter);
        // Applies a position and state that were stored before the catalog adapter existed.
        updateCatalog(currentPosition, expanded);
    }

    public final void initNavList(int total) {
        int navCount = PagingUtils.pageCount(total, 12);
        navAdapter = new RadioNavAdapter2(getContext(), total, 12, navCount);
        navAdapter.setOnItemClickListener((navItem, position) -> {
            onNavItemSelected(navItem, position);
        });

        FocusLinearLayoutManager navManager = new FocusLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvNav.setLayoutManager(navManager);
        rvNav.setAdapter(navAdapter);
    }

    private void onNavItemSelected(RadioNavAdapter2.NavRangeItem item, int position) {
        // The jump has no animation and puts the block's first row at the top of the list. Focus
        // is set before selection, in the same order as the attach handler.
        scrollToPosition(rvCatalog, item.offset);
        navAdapter.focusPosition(position);
        navAdapter.setSelectedIndex(position);
    }

    public static RadioNavAdapter2 getNavAdapter(RadioCatalogFragment2 fragment) {
        return fragment.navAdapter;
    }

    @Override
    public void onItemClick(CourseDetail.Resource resource, int position) {
        if (listener != null) {
            listener.onResourceSelected(resource, position);
        }
    }

    /**
     * setResourceList(null) clears only the stored list; it returns before replaceData, so the
     * rows already shown stay. -1, which matches no adapter position, is passed as the selection
     * to both adapters.
     */
    public void resetCatalog() {
        setResourceList(null);
        setListener(null);
        updateCatalog(-1, false);
    }

    public final void scrollToPosition(RecyclerView recyclerView, int position) {
        if (recyclerView == null) return;
        // The cast holds for rvCatalog, which initCatalogList gives a LinearLayoutManager. If the
        // manager is still null, nothing happens.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void updateCatalog(int position, boolean isPlaying) {
        this.currentPosition = position;
        this.expanded = isPlaying;
        if (catalogAdapter != null) {
            catalogAdapter.setSelectedPosition(currentPosition, expanded);
        }
        if (navAdapter != null) {
            // The nav adapter receives the row position itself, not a tab index derived from it.
            navAdapter.setPlayingIndex(currentPosition);
        }
    }

    public void setListener(ResourceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.radio_fragment_catalog_new;
    }

    public void setResourceList(CourseDetail.ResourceList resourceList) {
        this.resourceList = resourceList;
        // Rows are only replaced when a context exists, so initCatalogList must have run before
        // any non-null list arrives with a context.
        if (getContext() == null || resourceList == null) return;
        if (navAdapter == null) {
            int total = resourceList.getTotal();
            initNavList(total);
        } else {
            // A later list resets the tabs from its own total, so the tab count follows the
            // current list.
            int total = resourceList.getTotal();
            int navCount = PagingUtils.pageCount(total, 12);
            navAdapter.resetNavItems(total, 12, navCount);
        }

        //支持刷新课程目录列表
        catalogAdapter.replaceData(resourceList.getResources());
    }
}
