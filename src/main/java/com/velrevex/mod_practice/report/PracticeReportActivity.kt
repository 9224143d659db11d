/*
 * Shows a practice report screen where a date range and grade/subject filters drive a record list
 * and a statistics grid loaded through ReportViewModel. The date dialog and tag dialog callbacks
 * write the filter fields and then call queryRecords, which sends the same range and ids to both
 * the record and statistics loads. Tapping grade or subject first asks the view model for tags,
 * and the popup opens only when tagLiveData emits, using the tabIndex stored with that request.
 * Tapping a record stores it and requests its detail, and the detail observer then opens the
 * completion screen with that record's name.
 */
package com.velrevex.mod_practice.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.common.adapter.binding.callback.ItemClickListener
import app.channel.ChannelConfig
import app.route.Router
import app.ui.tagfilter.TagFilterDialog
import app.util.DataUtils
import app.util.ToastUtils
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeReportBinding
import com.velrevex.mod_practice.widget.DateFilterDialog
import org.greenrobot.eventbus.EventBus

class PracticeReportActivity :
    BaseViewBindingActivity<PracticeActivityPracticeReportBinding>(R.layout.practice_activity_practice_report, true) {

    /**
     * Filled by updateDateRange from the parsed label text; queryRecords passes them through
     * DataUtils.startOfDay and endOfDay before sending them.
     */
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Ids from the last confirmed tag filter; they stay null until one is chosen and are passed on
     * as null.
     */
    private var gradeId: String? = null
    private var subjectId: String? = null
    /**
     * Tab the tag popup opens on: 0 for grade, 1 for subject, as set by switchTab.
     */
    private var tabIndex: Int = 0
    /**
     * Read when the detail arrives, so a second tap before then replaces the name used for the
     * completion screen.
     */
    private var currentRecord: PracticeRecord? = null

    /**
     * NewInstanceFactory builds the view model without arguments, so application is assigned right
     * after; the uiState observer is attached once, on first access.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[ReportViewModel::class.java].also {
            it.application = application
            it.uiState.observe(this) { state ->
                // State codes posted by the view model
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showMessage(this, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }

    /**
     * Lazy, so the scroll listener and item click listener are attached once, on the first records
     * emission.
     */
    private val recordAdapter: RecordAdapter by lazy {
        RecordAdapter(this).apply {
            val recyclerView = binding.recyclerView
            recyclerView.addOnScrollListener(viewModel.getScrollListener())
            bindRecyclerView(recyclerView, object : FocusLinearLayoutManager(this@PracticeReportActivity.context, 1, false) {})
            setOnItemClickListener(object : ItemClickListener<PracticeRecord> {
                override fun onItemClick(item: PracticeRecord?, position: Int) {
                    item?.let {
                        viewModel.loadRecordDetail(it.id)
                        currentRecord = it
                    }
                }
            })
        }
    }

    private val statisticsAdapter: StatisticsAdapter by lazy {
        StatisticsAdapter(this).apply {
            // Three columns, with vertical scrolling turned off so the grid does not scroll on its
            // own.
            bindRecyclerView(binding.focusRecyclerView, object : FocusGridLayoutManager(this@PracticeReportActivity.context, 3) {
                override fun canScrollVertically() = false
            })
        }
    }

    private val chainTagPopup: TagFilterDialog by lazy {
        // The second flag is the inverse of ChannelConfig.isGradeCheckPassed(), the same test that
        // sets answer sheet visibility.
        TagFilterDialog(this, viewModel.selectedTags, !ChannelConfig.isGradeCheckPassed(), false, object : TagFilterDialog.OnTagFilterListener {
            override fun onFilterConfirmed(grade: ChainTag?, subject: ChainTag?, region: ChainTag?, content: Array<String>) {
                // The query runs before selectedTags is stored; the stored content is what
                // setInitialNames restores the next time the popup opens.
                showSelectedTags(grade, subject)
                viewModel.selectedTags = content
            }
        })
    }

    private val dateDialog: DateFilterDialog by lazy {
        // Built from the same startDateParts and endDateParts arrays that set the initial range in
        // initView.
        DateFilterDialog(this, viewModel.startDateParts, viewModel.endDateParts, object : DateFilterDialog.OnDateRangeSelectedListener {
            override fun onDateRangeSelected(start: IntArray, end: IntArray) {
                updateDateRange(start, end)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.tv_grade -> switchTab(0)
                    R.id.tv_subject -> switchTab(1)
                    R.id.tv_date -> dateDialog.show()
                    R.id.tv_goto -> finish()
                }
            }
        })
        binding.setGroupHidden(false)
        binding.setShowAnswerSheet(!ChannelConfig.isGradeCheckPassed())
        binding.setViewModel(viewModel)
        observeViewModel()
        // Startup query: it fills the date label and times and runs queryRecords once before any
        // tag is picked, so grade and subject go as null.
        updateDateRange(viewModel.startDateParts, viewModel.endDateParts)
    }

    private fun observeViewModel() {
        viewModel.recordsLiveData.observe(this, Observer { items ->
            binding.setGroupHidden(items == null || items.isEmpty())
            binding.vEmptyBg.visibility = if (items != null && items.isNotEmpty()) View.GONE else View.VISIBLE
            recordAdapter.updateData(items, viewModel.isFirstPage)
        })
        viewModel.detailLiveData.observe(this, Observer { detail ->
            detail?.let {
                // Only the detail's question list is handed on before routing.
                EventBus.getDefault().postSticky(it.questionList)
                val record = currentRecord
                // The name comes from currentRecord and is null if nothing was tapped.
                Router.create().openPracticeComplete(record?.resourcesName, null, null, viewModel.practiceInfo, false)
            }
        })
        viewModel.statisticsLiveData.observe(this, Observer { items ->
            binding.discView.setItems(items)
            statisticsAdapter.replaceData(items)
        })
        viewModel.tagLiveData.observe(this, Observer {
            // Every tag emission reopens the popup with the current tab and selection.
            updateChainTagPopup()
        })
    }

    private fun showSelectedTags(grade: ChainTag?, subject: ChainTag?) {
        binding.tvGrade.text = grade?.getName()
        binding.tvSubject.text = subject?.getName()
        gradeId = grade?.id
        subjectId = subject?.id
        queryRecords()
    }

    private fun queryRecords() {
        // Both loads get the same strings built from the numeric values that DataUtils returns.
        val startDate = DataUtils.startOfDay(startTime).toString()
        val endDate = DataUtils.endOfDay(endTime).toString()
        // The first parameter is the first page
        viewModel.loadRecordList(1, startDate, endDate, gradeId, subjectId)
        viewModel.loadStatistics(startDate, endDate, gradeId, subjectId)
    }

    private fun switchTab(index: Int) {
        // tabIndex is stored after the request, and the popup reads it once tagLiveData emits.
        viewModel.loadGradeTags(DataUtils.startOfDay(startTime), DataUtils.endOfDay(endTime))
        tabIndex = index
    }

    private fun updateChainTagPopup() {
        chainTagPopup.setCurrentTab(tabIndex)
        chainTagPopup.setInitialNames(viewModel.selectedTags)
        chainTagPopup.showWithTags(viewModel.tagLiveData.value)
    }

    private fun updateDateRange(start: IntArray, end: IntArray) {
        val startText = "${start[0]}/${start[1]}/${start[2]}"
        val endText = "${end[0]}/${end[1]}/${end[2]}"
        // Equal start and end text collapses to a single label; otherwise the label reads "start -
        // end".
        val range = if (startText == endText) startText else "$startText - $endText"
        binding.tvDate.text = range
        // The times are parsed back from the same text, so the label and the query always agree.
        startTime = DataUtils.parseDate(startText)
        endTime = DataUtils.parseDate(endText)
        queryRecords()
    }

    override fun useFocusHandler() = false

    override fun shouldAddBackButton() = true
}
