/*
 * Runs a search screen. Typing updates the view model's keyword and search mode, and Enter or the
 * search button calls loadSuggestions. LiveData observers then push course, teacher and history
 * results into their adapters. One RecyclerView shows either courses or teachers, with its adapter
 * and layout manager swapped by the radio tabs through applyListLayout; clickFilterTab selects a
 * tab by clicking it. Most members are lazy and refer to each other, so the first access decides
 * when observers attach and when list sizes are read.
 */
package com.velrevex.mod.zxx.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.getDimenPixelSize
import base.lib.core.ext.getDimension
import base.lib.core.ext.setVisible
import base.lib.core.util.GridColumnConfig
import app.util.KeyboardUtils
import app.util.ToastUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.zxx.R
import com.velrevex.mod.zxx.databinding.ZxxActivityHdSearchBinding
import com.velrevex.mod.zxx.ui.search.adapter.SearchCourseAdapter
import com.velrevex.mod.zxx.ui.search.adapter.SearchHistoryAdapter
import com.velrevex.mod.zxx.ui.search.adapter.SearchTeacherAdapter

class HdSearchActivity :
    BaseViewBindingActivity<ZxxActivityHdSearchBinding>(R.layout.zxx_activity_hd_search) {

    /**
     * NewInstanceFactory builds the view model without arguments, so the application is passed in
     * through initApplication. The UI-state observer is attached once, on first access, and is
     * tied to this activity's lifecycle.
     */
    private val viewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = application
        val model = ViewModelProvider(this, factory).get(HdSearchViewModel::class.java)
        model.setApplication(app)
        // Forward the view model's UI state events to the activity
        model.uiState.observe(this) { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        }
        model
    }

    private val courseAdapter by lazy {
        SearchCourseAdapter(this).apply {
            // Only items of type 2 react to a click; items of any other type are ignored. When the
            // course is null, saveSearchKeyword receives null.
            setOnItemClickListener { item, _ ->
                if (item != null && item.type == 2) {
                    val course = item.course
                    course?.openCourseActivity()
                    viewModel.saveSearchKeyword(course?.courseId)
                }
            }
        }
    }

    private val gridConfig: GridColumnConfig by lazy {
        val grid = mBinding.rv
        // The available width is the list's width minus its horizontal padding. It is read once,
        // on first access, so later size changes are not picked up.
        GridColumnConfig(
            grid.width.toFloat() - grid.paddingStart - grid.paddingEnd,
            1160,
            getDimension(R.dimen.qb_px_176),
            176,
            204,
            16
        )
    }

    /**
     * 课程结果集 列表布局
     */
    private val courseLayoutManager by lazy {
        // When the config yields no columns, 6 spans are used. A type-2 item takes one span and
        // every other item fills the row, so with 6 columns a course card is one sixth of a row
        // wide.
        val spanCount = if (gridConfig.columnCount > 0) gridConfig.columnCount else 6
        GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val item = courseAdapter.getItem(position)
                    return if (item != null && item.type == 2) 1 else spanCount
                }
            }
        }
    }

    private val teacherAdapter by lazy {
        SearchTeacherAdapter(this)
    }

    private val teacherLayoutManager by lazy {
        GridLayoutManager(context, 2)
    }

    /**
     * 关键字历史
     */
    private val historyAdapter by lazy {
        SearchHistoryAdapter(this).apply {
            // The first access attaches this adapter to rvHistory with a flexbox layout; that
            // happens when historyLiveData first emits.
            mBinding.rvHistory.run {
                layoutManager = FlexboxLayoutManager(context)
                adapter = this@apply
            }
            // setText fires the text watcher, which updates the keyword again and turns search
            // mode on for a non-empty entry before loadSuggestions runs.
            setOnItemClickListener { item, _ ->
                viewModel.setKeyword(item)
                mBinding.edtSearch.setText(item)
                mBinding.edtSearch.setSelection(item.length)
                viewModel.loadSuggestions()
            }
        }
    }

    private val textWatcher by lazy {
        object : TextWatcher {
            /**
             * Every edit syncs the keyword, and both search mode and the clear icon follow whether
             * that keyword is empty.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.updateKeyword(s.toString())
                val isEmptyInput = viewModel.keyword.isNullOrEmpty()
                viewModel.setSearchMode(!isEmptyInput)
                mBinding.ivClearEdit.setVisible(!isEmptyInput)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            vm = viewModel
            edtSearch.addTextChangedListener(textWatcher)
            // Checking ACTION_DOWN makes one Enter press search once instead of on both down and
            // up. Returning false leaves the event unconsumed.
            edtSearch.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.loadSuggestions()
                    KeyboardUtils.hideKeyboard(this@HdSearchActivity)
                }
                return@setOnKeyListener false
            }
            btnSearch.setOnClickListener {
                // The button searches only with a non-empty keyword in search mode; otherwise it
                // acts as back.
                if (!viewModel.keyword.isNullOrEmpty() && viewModel.searchMode) {
                    viewModel.loadSuggestions()
                } else {
                    onBackPressed()
                }
            }
        }

        viewModel.run {
            courseLiveData.observe(this@HdSearchActivity) {
                // The tab is switched before the data is replaced, so the radio listener has
                // already installed the course adapter and grid.
                clickFilterTab()
                courseAdapter.replaceData(it)
                courseAdapter.setKeyword(viewModel.keyword)
                mBinding.svContent.smoothScrollTo(0, 0)
            }

            teacherLiveData.observe(this@HdSearchActivity) {
                teacherAdapter.replaceData(it)
                teacherAdapter.setKeyword(viewModel.keyword)
                // Index 0 holds the course total and index 1 the teacher total; both are refreshed
                // only when teacher results arrive.
                mBinding.courseTotal = viewModel.getResultCounts()[0]
                mBinding.teacherTotal = viewModel.getResultCounts()[1]
            }

            hasTeachers.observe(this@HdSearchActivity) {
                // It switches only when courses are known to be empty (false, not null) and
                // history is hidden.
                if (it && hasCourses.value == false && historyVisible.value == false) {
                    clickFilterTab(onTeaching = true)
                }
            }

            historyLiveData.observe(this@HdSearchActivity) {
                historyAdapter.replaceData(it)
            }

            // Search mode starts off, so the button acts as back until text is entered.
            setSearchMode(false)
        }

        mBinding.radioGroupTab.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_course_amount) {
                applyListLayout(onTeaching = false)
            } else if (checkId == R.id.rb_teacher_amount) {
                applyListLayout(onTeaching = true)
            }
        }

        mBinding.ivClearEdit.setOnClickListener {
            // Clearing an empty box does nothing. Otherwise the watcher resets the keyword and
            // search mode before history is reloaded.
            if (mBinding.edtSearch.text.isNullOrEmpty()) return@setOnClickListener
            mBinding.edtSearch.setText(null)
            viewModel.refreshHistory()
        }
    }

    private fun applyListLayout(onTeaching: Boolean) {
        val rv = mBinding.rv
        // Vertical padding is the same for both tabs; only the teacher tab changes the horizontal
        // padding.
        val verticalPadding = getDimenPixelSize(R.dimen.qb_px_7ss)
        var padding = verticalPadding
        when {
            onTeaching -> {
                rv.adapter = teacherAdapter
                rv.layoutManager = teacherLayoutManager
                padding = getDimenPixelSize(R.dimen.qb_px_18ss)
            }
            else -> {
                rv.adapter = courseAdapter
                rv.layoutManager = courseLayoutManager
            }
        }
        rv.setPadding(padding, verticalPadding, padding, verticalPadding)
    }

    private fun clickFilterTab(onTeaching: Boolean = false) {
        // Child 0 is taken as the course tab and child 1 as the teacher tab. Clicking a radio
        // button that is already checked fires no checked-change, so applyListLayout is not rerun
        // in that case.
        mBinding.radioGroupTab.getChildAt(if (onTeaching) 1 else 0).performClick()
    }

    override fun shouldAddBackButton() = true

    override fun useFocusHandler() = false

    /**
     * Sets the back-button margin from a dimension resource.
     */
    override fun getBackMargin() = getDimenPixelSize(R.dimen.qb_px_37)
}
