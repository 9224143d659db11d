/*
 * Drives a TV search screen in which an on-screen keyboard grid sends characters to the view
 * model, and a four-column grid shows what comes back. The view model publishes hot courses,
 * search results and a result-state flag, and this activity draws each of them into the course
 * grid. The view model is created on first access, and at that moment its UI-event observer is
 * attached. The keyboard and course adapters are also lazy, so each is bound to its RecyclerView
 * the first time it is touched. The grid shows whatever the last of the three observers wrote.
 */
package com.velrevex.mod.zxx.ui.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimension2
import app.util.ToastUtils
import com.velrevex.common.adapter.KeybordAdapter
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.zxx.R
import com.velrevex.mod.zxx.databinding.ZxxActivityTvSearchBinding
import com.velrevex.mod.zxx.ui.search.adapter.TvSearchCourseAdapter

class TvSearchActivity : BaseViewBindingActivity<ZxxActivityTvSearchBinding>(R.layout.zxx_activity_tv_search) {

    private val vm: TvSearchViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TvSearchViewModel::class.java).also { viewModel ->
            viewModel.application = application
            // UI events posted by the view model, keyed by an int code
            viewModel.uiState.observe(this) { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.show(this, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }

    /**
     * Keys sit in a six-column grid, and each tapped key string is appended to the keyword, which
     * starts a new search.
     */
    private val keyBoardAdapter by lazy {
        KeybordAdapter(this).also { keyboardAdapter ->
            binding.rvKey.addItemDecoration(GridItemDecoration(getDimension2(R.dimen.qb_px_6), 0f))
            keyboardAdapter.bindRecyclerView(binding.rvKey, GridLayoutManager(context, 6))
            keyboardAdapter.setOnItemClickListener(object : ItemClickListener<String> {
                override fun onItemClick(item: String, position: Int) {
                    vm.appendKeyword(item)
                }
            })
        }
    }

    /**
     * Not private, because HotCourseObserver also replaces this adapter's data.
     */
    val courseAdapter by lazy {
        TvSearchCourseAdapter(this).also { courseAdapter ->
            binding.rvCourse.addItemDecoration(
                GridItemDecoration(getDimension2(R.dimen.qb_px_16),
                    getDimension2(R.dimen.qb_px_21)))

            courseAdapter.bindRecyclerView(binding.rvCourse, FocusGridLayoutManager(context, 4))
        }
    }

    override fun useFocusHandler() = true

    override fun initView(savedInstanceState: Bundle?) {
        // Touching the lazy keyboard adapter here creates it and binds it to rvKey before focus
        // moves to the first key.
        keyBoardAdapter.focusPosition(0)
        binding.setViewModel(vm)
        vm.also { viewModel ->
            viewModel.hotCoursesLiveData.observe(this, HotCourseObserver(viewModel, this@TvSearchActivity))
            // Each new result list goes back to the top so that the first result is in view.
            viewModel.searchCoursesLiveData.observe(this) { courses ->
                binding.rvCourse.scrollToPosition(0)
                courseAdapter.replaceData(courses as? MutableList<BaseCourse>)
            }

            viewModel.resultStateLiveData.observe(this) {
                // The flag is null when the keyword was cleared, and true when a non-empty keyword
                // found nothing. In both cases the hot courses fill the grid again.
                if (it == null || it == true) {
                    courseAdapter.replaceData(viewModel.hotCoursesLiveData.value as? MutableList<BaseCourse>)
                }

                // The placeholder shows only for a search that found nothing, not for a cleared
                // keyword.
                courseAdapter.setPlaceholder(viewModel.resultStateLiveData.value == true)
            }
        }
    }
}
