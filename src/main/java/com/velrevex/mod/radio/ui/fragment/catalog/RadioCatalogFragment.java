/*
 * Shows a course's resources as a vertical catalog under a horizontal row of nav tabs, one tab for
 * each block of 12 catalog rows. Callers may pass the resource list and the playing position
 * before the view exists. Both are kept in fields and applied once initEventAndData builds the
 * lists. Tapping a tab scrolls the catalog, scrolling the catalog moves the tab highlight, and row
 * taps go to the ResourceListener.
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
import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.R2;
import com.velrevex.mod.radio.adapter.RadioCatalogAdapter;
import com.velrevex.mod.radio.adapter.RadioNavAdapter;

import app.base.common.adapter.binding.callback.ItemClickListener;
import app.course.resource.ResourceListener;

/**
 * The nav adapter is built once, from the total of the first non-null list shown with a context. A
 * later list with a different total keeps the old tabs.
 */
@Deprecated
public class RadioCatalogFragment extends BaseFragment implements ItemClickListener<CourseDetail.Resource> {
    @BindView(R2.id.rv_nav)
    public RecyclerView rvNav;
    @BindView(R2.id.rv_catalog)
    public RecyclerView rvCatalog;

    public CourseDetail.ResourceList resourceList;
    public ResourceListener listener;
    public int currentPosition;
    public boolean expanded;
    public RadioNavAdapter navAdapter;
    public RadioCatalogAdapter catalogAdapter;

    public static RadioCatalogFragment newInstance(String courseId) {
        RadioCatalogFragment fragment = new RadioCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The catalog adapter must exist before setResourceList runs, because that call fills it
        // with rows. A list stored while the fragment had no context is shown now.
        initCatalogList();
        setResourceList(resourceList);
    }

    public final void initCatalogList() {
        catalogAdapter = new RadioCatalogAdapter(getContext()) {
            @Override
            public void onViewAttachedToWindow(@NonNull QuickViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // Only the first row of each 12-row block moves the highlight: row 36 attaching
                // gives index 36 / 12 = 3. The nav adapter is already set here, since
                // setResourceList builds it before it adds any rows.
                if (holder.getAdapterPosition() % 12 == 0) {
                    int index = holder.getAdapterPosition() / 12;
                    getNavAdapter(RadioCatalogFragment.this).setSelectedIndex(index);
                }
            }
        };
        catalogAdapter.setOnItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvCatalog.setLayoutManager(manager);
        rvCatalog.setAdapter(catalogAdapter);
        // Applies a selection that an earlier updateCatalog call stored before this adapter
        // existed.
        updateCatalog(currentPosition, expanded);
    }

    public final void initNavList(int total) {
        int navCount = PagingUtils.pageCount(total, 12);
        navAdapter = new RadioNavAdapter(getContext(), total, 12, navCount);
        navAdapter.setOnItemClickListener((navItem, position) -> {
            onNavItemSelected(navItem, position);
        });

        LinearLayoutManager navManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvNav.setLayoutManager(navManager);
        rvNav.setAdapter(navAdapter);
    }

    private void onNavItemSelected(RadioNavAdapter.NavItem item, int position) {
        // The smooth scroll brings the block's first row into view, which may also fire the attach
        // handler above with the same index.
        rvCatalog.smoothScrollToPosition(item.offset);
        navAdapter.setSelectedIndex(position);
    }

    public static RadioNavAdapter getNavAdapter(RadioCatalogFragment fragment) {
        return fragment.navAdapter;
    }

    @Override
    public void onItemClick(CourseDetail.Resource resource, int position) {
        if (listener != null) {
            listener.onResourceSelected(resource, position);
        }
    }

    /**
     * The values are always stored, so initCatalogList can apply them later. The adapter is
     * updated only if it already exists.
     */
    public void updateCatalog(int position, boolean isPlaying) {
        this.currentPosition = position;
        this.expanded = isPlaying;
        if (catalogAdapter != null) {
            catalogAdapter.updateSelection(currentPosition, expanded);
        }
    }

    public void setListener(ResourceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.radio_fragment_catalog;
    }

    public void setResourceList(CourseDetail.ResourceList resourceList) {
        this.resourceList = resourceList;
        // Without a context the list is only stored, to be shown later. A null list leaves the
        // current rows as they are.
        if (getContext() == null || resourceList == null) return;
        if (navAdapter == null) {
            int total = resourceList.getTotal();
            initNavList(total);
        }

        if (catalogAdapter != null) {
            //支持刷新课程目录列表
            catalogAdapter.replaceData(resourceList.getResources());
        }
    }
}
