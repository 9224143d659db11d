/*
 * Shows a grid of books that can be filtered by tags and by purchase state, and opens a tapped
 * book for reading. initView wires the click handlers, calls observeData to subscribe to the view
 * model's tag and book streams and to the app-wide user stream, then asks the view model for its
 * token. Every filter change (tag dialog, purchased toggle, user change) ends in
 * applyPurchasedFilter, which reloads books. Loaded pages come back through BookListObserver into
 * the adapter.
 */
package com.velrevex.mod_clickread.ui.book

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.bean.third.AliBook
import com.velrevex.common.bean.third.AliBookSimple
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod_clickread.R
import com.velrevex.mod_clickread.databinding.ClickreadActivityBookListBinding
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.content.ContentUrls
import app.dialog.state.DialogState
import app.route.Router
import app.ui.tagfilter.TagFilterDialog
import base.lib.core.util.GridColumnConfig
import app.util.ToastUtils
import app.base.common.adapter.binding.callback.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity hosting the book grid; the base class receives the layout id and a flag.
 */
class BookListActivity : BaseViewBindingActivity<ClickreadActivityBookListBinding>(R.layout.clickread_activity_book_list,true) {

    /**
     * Toggled by the purchased button and mirrored into the binding's showPurchased.
     */
    private var purchasedOnly: Boolean = false

    /**
     * Built on first access, which is observeData in initView. The uiState observer is registered
     * here, so it exists once per view model access.
     */
    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this@BookListActivity, ViewModelProvider.NewInstanceFactory()).get(
            BookViewModel::class.java
        ).apply {
            application = this@BookListActivity.application
            uiState.observe(this@BookListActivity, object : Observer<DialogState> {
                override fun onChanged(state: DialogState) {
                    // Codes: 1 shows loading, 2 hides it, 3 toasts the message, 4 shows a failure
                    // dialog, 5 asks the user to log in. Other codes are ignored.
                    when(state.state) {
                        1 -> {
                            showLoadingDialog();
                        }
                        2 -> {
                            dismissLoadingDialog();
                        }
                        3 -> {
                            ToastUtils.showToast(this@BookListActivity, state.message);
                        }
                        4 -> {
                            showFailureDialog(state.message, state.failure);
                        }
                        5 -> {
                            showLoginConfirm(state.message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Selection held by the tag dialog, passed back in on reopen so earlier choices are restored,
     * and replaced on each confirm.
     */
    private var selectedContent = arrayOf("", "", "")

    /**
     * First accessed from BookListObserver when the first page arrives, so coverLayout reads the
     * list width after layout. Touching it earlier could read a width of zero.
     */
    private val bookAdapter: BookListAdapter by lazy {
        BookListAdapter(this@BookListActivity, coverLayout.itemWidth).also { adapter ->
            val rv = mBinding.rvBooks;
            // 添加间距
            rv.addItemDecoration(
                GridItemDecoration(
                    getDimension2(R.dimen.qb_px_24),
                    getDimension2(R.dimen.qb_px_24)
                )
            );
            // 添加滚动监听
            rv.addOnScrollListener(viewModel.getScrollListener());
            adapter.bindRecyclerView(
                rv, object : FocusGridLayoutManager(context, if (coverLayout.columnCount > 0) coverLayout.columnCount else 5) {
                    override fun canScrollVertically() = true
                });
            adapter.setOnItemClickListener(object : ItemClickListener<AliBook> {
                override fun onItemClick(t: AliBook?, position: Int) {
                    // A null item is ignored; otherwise the cover, title, course id and a page URL
                    // built from the book id go to the reader.
                    t?.let {
                        val simple = AliBookSimple.newInstance(
                            it.thumbnail,
                            it.title,
                            it.courseId,
                            ContentUrls.buildPageUrl(it.id)
                        );

                        startReading(simple);
                    }
                }
            })
        }
    }

    private val coverLayout: GridColumnConfig by lazy {
        // Usable width is the list width minus its start and end padding, e.g. 1200 wide with 20
        // on each side gives 1160.
        val width: Float = mBinding.rvBooks.width.toFloat() - mBinding.rvBooks.paddingStart - mBinding.rvBooks.paddingEnd
        GridColumnConfig(width, 1160, getDimension2(com.velrevex.mod_clickread.R.dimen.qb_px_180), 208, 316, 16);
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.enabled = purchasedOnly;
        mBinding.setOnClick(object : View.OnClickListener {

            override fun onClick(v: View) {
                when (v.id) {
                    com.velrevex.mod_clickread.R.id.tv_filter -> {
                        // With no tags yet, only loading starts; the tagsLiveData observer opens
                        // the dialog once tags arrive.
                        if (viewModel.tagsLiveData.value.isNullOrEmpty()) {
                            viewModel.loadTags()
                        } else {
                            showFilterDialog();
                        }
                    }

                    com.velrevex.mod_clickread.R.id.tv_purchased -> {
                        // Flip the flag, push it to the binding, then reload, since
                        // applyPurchasedFilter reads the binding value.
                        purchasedOnly = !purchasedOnly
                        mBinding.enabled = purchasedOnly
                        applyPurchasedFilter()
                    }
                }

            }

        });
        observeData();

        viewModel.fetchAliToken();
    }

    override fun useFocusHandler(): Boolean {
        return false;
    }

    private fun observeData() {
        // 筛选条件
        viewModel.tagsLiveData.observe(this@BookListActivity) {
            // 展示对话框
            showFilterDialog();
        }

        viewModel.bookLiveData.observe(this@BookListActivity, BookListObserver(this));

        // LiveData replays the current value on observe, so a logged-in user triggers a book load
        // at startup and again on every user change.
        AppViewModel.instance.userInfoLiveData.observe(
            this@BookListActivity,
            object : Observer<UserInfo?> {
                override fun onChanged(t: UserInfo?) {
                    if (ChannelConfig.hasUser()) {
                        applyPurchasedFilter()
                    }
                }
            })
    }

    /**
     * Opens on tab 1 when the grade check passed, otherwise on tab 0. The confirm callback updates
     * the filter before storing the selection.
     */
    private fun showFilterDialog() {
        TagFilterDialog(this@BookListActivity,
            selectedContent,
            !ChannelConfig.isGradeCheckPassed(),
            false,
            object : TagFilterDialog.OnTagFilterListener {
                override fun onFilterConfirmed(
                    first: ChainTag?,
                    second: ChainTag?,
                    third: ChainTag?,
                    selected: Array<String>
                ) {
                    updateFilter(first, second)
                    selectedContent = selected
                }
            }).also {
            it.setCurrentTab(if (ChannelConfig.isGradeCheckPassed()) 1 else 0)
        }.showWithTags(viewModel.tagsLiveData.value);
    }

    private fun updateFilter(first: ChainTag?, second: ChainTag?) {
        // With the grade check passed only the subject is shown, otherwise it reads grade-subject.
        mBinding.tvFilter.text = if (ChannelConfig.isGradeCheckPassed())
            second?.let { formatTagName(it, "科目") }.toString()
        else
            "${
                first?.let { formatTagName(it, "年级") }
            }-${
                second?.let { formatTagName(it, "科目") }
            }"

        // The grade tag id is used unless the grade check passed, in which case the configured
        // grade id overrides it; the subject id goes in as keyword.
        viewModel.tagId = first?.id
        if (ChannelConfig.isGradeCheckPassed()) {
            viewModel.tagId = ChannelConfig.gradeId
        }
        viewModel.keyword = second?.id
        applyPurchasedFilter()
    }


    private fun formatTagName(tag: ChainTag, prefix: String): String? {
        // Only the catch-all name gets the prefix, e.g. "全部" with "科目" becomes "全部科目"; any other
        // name is returned unchanged.
        return if (tag.autoName == "全部") "${tag.autoName}${prefix}" else tag.autoName
    }

    private fun applyPurchasedFilter() {
        // A null binding value counts as not purchased-only.
        viewModel.loadBooks(mBinding.enabled ?: false)
    }

    class BookListObserver(private val activity: BookListActivity) : Observer<List<AliBook>?> {

        /**
         * The first-page flag is passed to the adapter. The empty-state flag is set when the list
         * is null or empty. On a first page the grid scrolls to the top after 200 ms in
         * lifecycleScope, so the scroll is dropped if the activity is destroyed.
         */
        override fun onChanged(t: List<AliBook>?) {
            activity.bookAdapter.updateData(t, activity.viewModel.isFirstPage);
            activity.mBinding.setSelected(t == null || t.isEmpty());
            // 滚动到顶部
            if (activity.viewModel.isFirstPage) {
                activity.lifecycleScope.launch {
                    delay(200)
                    activity.mBinding.rvBooks.layoutManager?.scrollToPosition(0);
                }
            }
        }

    }

    private fun startReading(simple: AliBookSimple) {
        Router.create().openClickRead(simple, ContentUrls.defaultToken)
    }
}
