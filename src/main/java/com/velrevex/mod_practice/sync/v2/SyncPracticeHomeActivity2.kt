/*
 * Shows the user's textbook collections as a horizontal carousel, with an expandable catalog
 * underneath for whichever collection is centred. initView registers observers on
 * SyncPracticeViewModel2 and asks it to load textbooks. CollectionObserver fills the carousel and
 * calls showCurrentTitle, which sets the title and requests catalogs for the current course.
 * CatalogObserver then fills the catalog list. Scroll-idle events and the book-change dialog also
 * go through showCurrentTitle, and returning from the add or remove textbook screens with request
 * code 2000 and RESULT_OK reloads everything.
 */
package com.velrevex.mod_practice.sync.v2

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.VipDialog
import app.route.Router
import app.util.DialogFactory
import app.util.Logger
import app.util.ToastUtils
import com.velrevex.common.bean.TextBookCollection
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.common.bean.qeustion.BaseCatalogGroup
import com.velrevex.common.bean.qeustion.CourseCatalog
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivitySyncHomeV2Binding
import com.velrevex.mod_practice.sync.CollectionAdapter
import com.velrevex.mod_practice.sync.expandable.BaseExpandableAdapter
import com.velrevex.mod_practice.sync.expandable.CatalogExpandableAdapter
import com.velrevex.mod_practice.widget.changebook.BookChangeDialog
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncPracticeHomeActivity2 : BaseViewBindingActivity<PracticeActivitySyncHomeV2Binding>(
    R.layout.practice_activity_sync_home_v2, true
) {

    /**
     * The view model is built lazily, and its ui-state observer is attached at that same moment,
     * so the first access (observeViewModel from initView) binds it to this activity's lifecycle.
     * State codes outside 1 to 5 fall through the when and are ignored.
     */
    private val viewModel: SyncPracticeViewModel2 by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[SyncPracticeViewModel2::class.java].also {
            it.setApplication(application)
            // 1: show loading, 2: dismiss loading, 3: toast, 4: failure dialog, 5: forced login confirm
            it.uiState.observe(this@SyncPracticeHomeActivity2) { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.show(
                        this@SyncPracticeHomeActivity2,
                        state.message
                    )
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }

    /**
     * Shown only when a non-VIP user taps a locked leaf catalog and
     * ChannelConfig.isGradeCheckPassed() is false. Its action opens the VIP page.
     */
    private val vipDialog: VipDialog by lazy {
        VipDialog(context!!) {
            Router.create().openVipPage()
        }
    }

    /**
     * Creating this adapter also configures rvCollection once: fling snapping, a scale transform
     * for off-centre items and a scroll listener. Because it is lazy, that setup runs on first
     * access, normally from CollectionObserver or getCurrentCourse.
     */
    private val collectionAdapter: CollectionAdapter by lazy {
        val adapter = CollectionAdapter(this)
        mBinding.rvCollection.apply {
            setSlideOnFling(true)

            setItemTransformer(
                ScaleTransformer.Builder()
                    .also { it.setMinScale(0.9f) }
                    .build()
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the idle state refreshes, so the title and catalog are reloaded once
                    // per settled scroll rather than on every intermediate scroll state.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        showCurrentTitle()
                    }
                }
            })
        }.also {
            it.adapter = adapter
        }
        adapter
    }

    private val catalogAdapter: CatalogExpandableAdapter by lazy {
        val adapter = CatalogExpandableAdapter(this, getDimenPixelSize(R.dimen.qb_px_480))
        mBinding.rvCatalog.apply {
            adapter.setInterceptor(object : BaseExpandableAdapter.ExpandInterceptor {
                // Non-leaf groups always return true. For a leaf group, position 0 is open to
                // everyone, while any other position needs VIP. Blocked taps show a dialog and
                // return true; allowed taps open a practice screen and return false. For example,
                // a non-VIP tap on position 2 of a leaf shows a dialog and returns true.
                override fun intercept(position: Int, group: BaseCatalogGroup): Boolean {
                    Logger.logDebug("ffffff", "position=$position 课时id=${group.catalogId}")
                    if (group.isLastCatalog) {
                        if (position != 0 && !AppViewModel.getInstance().isVip()) {
                            if (ChannelConfig.isGradeCheckPassed()) {
                                // The grade-check result picks which dialog a blocked user sees:
                                // the DialogFactory one here, or the VIP dialog otherwise.
                                DialogFactory.createWarningDialog(this@SyncPracticeHomeActivity2.context).show()
                            } else {
                                vipDialog.show()
                            }
                            return true
                        } else {
                            // Debug channels open the catalog screen, and other channels open the
                            // quantity screen with fixed arguments. In both cases the course id
                            // comes from getCurrentCourse and may be null.
                            if (ChannelConfig.isDebug()) {
                                Router.create().openPracticeCatalog(
                                    getCurrentCourse()?.courseId,
                                    group.catalogName,
                                    group.catalogId.toString()
                                )
                            } else {
                                Router.create().openPracticeQuantity(
                                    group.catalogName,
                                    getCurrentCourse()?.courseId,
                                    "22,23,25,30", "10",
                                    group.catalogId.toString()
                                )
                            }

                        }
                        return false
                    } else {
                        return true
                    }
                }
            })
            this.layoutManager = object : LinearLayoutManager(this@SyncPracticeHomeActivity2.context, VERTICAL, false) {
            }
            this.adapter = adapter
        }
        adapter
    }

    override fun initView(savedState: Bundle?) {
        // The add and remove textbook screens are opened with request code 2000, which
        // onActivityResult matches to reload the collections.
        mBinding.setOnClick {
            when (it.id) {
                R.id.tv_add_book -> Router.create().apply {
                    withActivity(this@SyncPracticeHomeActivity2, 2000)
                    openAddTextbook()
                }
                R.id.tv_add_book2 -> Router.create().apply {
                    withActivity(this@SyncPracticeHomeActivity2, 2000)
                    openAddTextbook()
                }
                R.id.tv_del_book -> Router.create().apply {
                    withActivity(this@SyncPracticeHomeActivity2, 2000)
                    openRemoveTextbook()
                }
                R.id.tv_wrong_list -> Router.create().openWrongList()
                R.id.tv_report -> Router.create().openPracticeReport()
                R.id.tv_change -> showBookChangeDialog()
            }
        }

        // Whenever the carousel itself gains focus, focus is handed straight to tvChange.
        mBinding.rvCollection.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.tvChange.requestFocus()
            }
        }
        // Observers are registered before the load request so that its results reach
        // CollectionObserver and CatalogObserver.
        observeViewModel()
        viewModel.loadTextBooks()
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun shouldAddBackButton(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the add or remove screens reloads; a cancelled screen leaves the
        // current list untouched.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            viewModel.loadTextBooks()
        }
    }

    private fun getCurrentCourse(): BaseCourse? {
        // Returns null when the list is empty or currentItem is past the last index, and clamps a
        // negative currentItem to 0. With 3 items, currentItem 5 gives null and currentItem -1
        // gives item 0.
        return if (collectionAdapter.data.isNullOrEmpty() || mBinding.rvCollection.currentItem > collectionAdapter.data.size - 1) {
            null
        } else {
            val index = mBinding.rvCollection.currentItem.let {
                if (it < 0) {
                    0
                } else {
                    it
                }
            }
            collectionAdapter.data[index]
        }
    }

    inner class CollectionObserver : Observer<List<TextBookCollection>?> {
        override fun onChanged(list: List<TextBookCollection>?) {
            val list = list.orEmpty()
            // The two flags are always opposite, switching between the collection layout and the
            // empty layout.
            mBinding.setFlagOne(list.isNotEmpty())
            mBinding.setFlagTwo(list.isEmpty())
            // With no collections, focus moves to tvAddBook2 after the 300 ms delay.
            if (list.isEmpty()) {
                lifecycleScope.launch {
                    // Wait for the empty layout before moving focus
                    delay(300)
                    mBinding.tvAddBook2.requestFocus()
                }
            }
            collectionAdapter.replaceData(list)

            val catalogList = catalogAdapter.data
            // Scrolling back to the first collection happens only when a catalog is already
            // loaded, which means on reloads rather than the first load. Any exception from the
            // scroll is swallowed.
            if (catalogList != null && catalogList.size > 0) {
                try {
                    mBinding.rvCollection.smoothScrollToPosition(0)
                } catch (e: Exception) {
                }
            }

            // After the data is replaced, the title and catalog are refreshed for whatever item is
            // now current.
            showCurrentTitle()
        }
    }

    private fun reloadCatalog() {
        Logger.logDebug("fffff", "rvCollection.currentItem=${mBinding.rvCollection.currentItem} collection.size=${collectionAdapter.data.size}")
        // No catalog request is made when there is no current course, so the previous catalog
        // stays on screen.
        if (getCurrentCourse() != null) {
            viewModel.loadCourseCatalogs(getCurrentCourse()?.courseId)
        }
    }

    private fun observeViewModel() {
        viewModel.courseCatalogs.observe(this@SyncPracticeHomeActivity2, CatalogObserver())
        viewModel.textBookCollections.observe(this@SyncPracticeHomeActivity2, CollectionObserver())
    }

    /**
     * Every change of the centred collection ends here, so title and catalog stay in step. Each
     * call triggers a new catalog load.
     */
    private fun showCurrentTitle() {
        mBinding.tvTitle.text = getCurrentCourse()?.formatName
        reloadCatalog()
    }

    private inner class CatalogObserver : Observer<List<CourseCatalog>?> {
        override fun onChanged(t: List<CourseCatalog>?) {
            // The catalog is always shown from the top after new data. On debug channels, the
            // first row also takes focus after 100 ms.
            catalogAdapter.replaceData(t)
            mBinding.rvCatalog.scrollToPosition(0)
            if (ChannelConfig.isDebug()) {
                lifecycleScope.launch {
                    // Wait for the catalog list to lay out before focusing its first item
                    delay(100)
                    mBinding.rvCatalog.layoutManager?.findViewByPosition(0)?.requestFocus()
                }
            }
        }
    }

    private fun showBookChangeDialog() {
        val bookChangeDialog = BookChangeDialog(this, object : BookChangeDialog.BookChangeListener {
            // showCurrentTitle runs immediately here, and runs again through the scroll listener
            // once the smooth scroll reaches idle.
            override fun onItemSelected(index: Int) {
                mBinding.rvCollection.smoothScrollToPosition(index)
                showCurrentTitle()
            }
        })
        bookChangeDialog.show()
        // The dialog receives the adapter's current list and the carousel's current index.
        bookChangeDialog.setBooks(collectionAdapter.data, mBinding.rvCollection.currentItem)
    }
}
