/*
 * Shows a practice report: a date-range and grade/subject filter bar, a paged list of practice
 * records, and a summary of statistics, all fed by ReportViewModel LiveData. The activity holds
 * the current filter (timestamps, grade and subject ids, tab); every change to it goes through
 * queryStatistics, which asks the view model for both records and summary. Tapping the grade or
 * subject label loads tags, and the tag emission opens the filter dialog. Confirming the dialog
 * sets new ids and queries again, and picking dates does the same through updateDateRange. Debug
 * builds open a record's detail and a catalog, while other builds open a web page.
 */
package com.velrevex.mod_practice.report

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.PracticeRecord
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeReportBinding
import com.velrevex.mod_practice.widget.DateFilterDialog
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.route.Router
import app.ui.tagfilter.TagFilterDialog
import app.util.AnimationUtil
import app.util.DataUtils
import app.util.Logger
import app.util.ToastUtils
import app.base.common.adapter.binding.callback.ItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PracticeReportActivity2 : BaseViewBindingActivity<PracticeActivityPracticeReportBinding>(
    R.layout.practice_activity_practice_report, true
) {
    private var selectedTab: Int = TAB_GRADE // 0 = grade, 1 = subject
    /**
     * Zero until updateDateRange first runs; initView always calls it, so no query is sent with
     * these zero values.
     */
    private var startTimestamp: Long = 0
    private var endTimestamp: Long = 0

    // Tag selections
    private var gradeId: String? = null
    /**
     * Null until a tag filter is confirmed; null ids are passed to the view model as they are.
     */
    private var subjectId: String? = null

    /**
     * Set when a record is tapped in debug mode and read later by the detail observer for the
     * catalog title.
     */
    private var selectedRecord: PracticeRecord? = null

    /**
     * The first access creates the view model, sets its application, then registers the uiState
     * observer on this activity's lifecycle, so status messages start arriving only after
     * something touches viewModel.
     */
    private val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ReportViewModel::class.java).apply {
            this.application = this@PracticeReportActivity2.application
            uiState.observe(this@PracticeReportActivity2) { uiModel ->
                // 1 = loading, 2 = done, 3 = toast, 4 = failure dialog, 5 = login
                when (uiModel.state) {
                    1 ->
                        showLoadingDialog()

                    2 ->
                        dismissLoadingDialog()

                    3 ->
                        ToastUtils.showToast(this@PracticeReportActivity2, uiModel.message)

                    4 ->
                        showFailureDialog(uiModel.message, uiModel.failure)

                    5 ->
                        showLoginConfirm(uiModel.message)
                }
            }
        }
    }

    /**
     * The first access binds rvRecord with a vertical focus-aware layout manager and attaches the
     * view model's scroll listener; this first happens when the record observer first fires.
     */
    private val recordAdapter: RecordAdapter by lazy {
        RecordAdapter(this).apply {
            val rv = binding.recyclerView
            rv.addOnScrollListener(viewModel.getScrollListener())
            val manager = object : FocusLinearLayoutManager(this@PracticeReportActivity2.context, RecyclerView.VERTICAL, false) {}
            bindRecyclerView(rv, manager)
            setOnItemClickListener(object : ItemClickListener<PracticeRecord> {
                override fun onItemClick(item: PracticeRecord?, position: Int) {
                    item?.let {
                        if (ChannelConfig.isDebug()) {
                            // Debug builds load the record's detail and remember the record; the
                            // detailLiveData observer then opens the catalog with its name.
                            viewModel.loadRecordDetailByIndex(it.id)
                            selectedRecord = it
                        } else {
                            // Other builds skip the detail load and open the web practice page
                            // using the record id as a string.
                            Router.create().openWebPractice(it.id.toString(), it.resourcesName)
                        }
                    }
                }
            })
        }
    }

    private val statisticsAdapter: StatisticsAdapter by lazy {
        StatisticsAdapter(this).apply {
            val rv = binding.focusRecyclerView
            // Three-column grid with vertical scrolling turned off, so the statistics rows do not
            // scroll on their own.
            val manager = object : FocusGridLayoutManager(this@PracticeReportActivity2.context, 3) {
                override fun canScrollVertically() = false
            }
            bindRecyclerView(rv, manager)
        }
    }


    /**
     * Built once, with the tag selection the view model held at that time; syncTagDialog updates
     * the names and tab each time it is shown.
     */
    private val tagDialog: TagFilterDialog by lazy {
        TagFilterDialog(
            this,
            viewModel.selectedTags,
            !ChannelConfig.isGradeCheckPassed(),
            false,
            object : TagFilterDialog.OnTagFilterListener {
                override fun onFilterConfirmed(
                    grade: ChainTag?,
                    subject: ChainTag?,
                    paper: ChainTag?,
                    selectedTags: Array<String>
                ) {
                    // The new ids must be stored before queryStatistics runs, and showTags does
                    // both in that order; the tag array is then kept in the view model for the
                    // next time the dialog opens.
                    showTags(grade, subject)
                    viewModel.selectedTags = selectedTags
                }
            }
        )
    }

    private val dateFilterDialog: DateFilterDialog by lazy {
        DateFilterDialog(
            this, viewModel.startDateParts, viewModel.endDateParts,
            object : DateFilterDialog.OnDateRangeSelectedListener {
                override fun onDateRangeSelected(startDate: IntArray, endDate: IntArray) {
                    updateDateRange(startDate, endDate)
                }
            })
    }

    override fun shouldAddBackButton() = true
    override fun useFocusHandler() = false

    override fun initView(state: Bundle?) {
        // Grade and subject clicks do not open the dialog directly; they load tags, and the
        // tagLiveData observer shows it.
        binding.setOnClick(View.OnClickListener {
            when (it.id) {
                R.id.tv_grade -> selectTab(TAB_GRADE)
                R.id.tv_subject -> selectTab(TAB_SUBJECT)
                R.id.tv_date -> dateFilterDialog.show()
                R.id.tv_goto -> finish()
            }
        })
        binding.tvDate.onFocusChangeListener = FocusRingListener.FOCUS_LISTENER
        binding.setGroupHidden(false)
        binding.setShowAnswerSheet(!ChannelConfig.isGradeCheckPassed())
        binding.setViewModel(viewModel)
        // Observers are registered before the first updateDateRange call below starts the first
        // query.
        observeViewModel()
        if (ChannelConfig.isDebug()) {
            val lp = binding.tvSubject.layoutParams as ConstraintLayout.LayoutParams
            lp.marginEnd = getDimenPixelSize(R.dimen.qb_px_40)
            binding.scrollView.let {
                it.onFocusChangeListener = ScrollbarFocusListener(it)
            }
            // Debug mode replaces the scale listener set above with SubjectFocusListener.
            binding.tvDate.onFocusChangeListener = SubjectFocusListener.FOCUS_LISTENER
            // Debug builds use a fixed wide range, so the label reads "2020/1/1 - 2050/1/1"; other
            // builds use the view model's stored date parts.
            updateDateRange(intArrayOf(2020, 1, 1), intArrayOf(2050, 1, 1))
        } else {
            updateDateRange(viewModel.startDateParts, viewModel.endDateParts)
        }
    }


    private inner class RecordListObserver : Observer<List<PracticeRecord>?> {
        override fun onChanged(list: List<PracticeRecord>?) {
            // An empty or null list hides the report group, shows the empty background, and after
            // 300 ms moves focus to tvDate. Coroutines in lifecycleScope are cancelled if
            // the activity is destroyed first.
            binding.setGroupHidden(list.isNullOrEmpty())
            binding.vEmptyBg.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (list.isNullOrEmpty()) {
                lifecycleScope.launch {
                    delay(300)
                    binding.tvDate.requestFocus()
                }
            }
            // The list is passed along with viewModel.isFirstPage; in debug mode, when this is the
            // first page, focus goes to the first row after 100 ms.
            recordAdapter.updateData(list, viewModel.isFirstPage)
            if (ChannelConfig.isDebug() && viewModel.isFirstPage) {
                lifecycleScope.launch {
                    delay(100)
                    binding.recyclerView.layoutManager?.findViewByPosition(0)?.requestFocus()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.recordsLiveData.observe(this, RecordListObserver())
        if (ChannelConfig.isDebug()) {
            viewModel.detailLiveData.observe(this, {
                it?.let {
                    // The question list is handed to EventBus before the catalog opens; the catalog
                    // gets only the record name and practiceInfo.
                    EventBus.getDefault().postSticky(it.questionList)
                    Router.create().openPracticeCompleteCatalog(
                        selectedRecord?.resourcesName,
                        null, null, viewModel.practiceInfo, false
                    )
                }
            })
        }

        // One statistics list feeds both the disc view and the grid adapter.
        viewModel.statisticsLiveData.observe(this, {
            binding.discView.setItems(it)
            statisticsAdapter.replaceData(it)
        })

        viewModel.tagLiveData.observe(this, { syncTagDialog() })
    }

    private fun showTags(gradeTag: ChainTag?, subjectTag: ChainTag?) {
        binding.tvGrade.text = gradeTag?.getName()
        binding.tvSubject.text = subjectTag?.getName()
        gradeId = gradeTag?.id
        subjectId = subjectTag?.id
        queryStatistics()
    }

    /**
     * Widens the range to whole days, from the start of the first day to the end of the last.
     * Records and summary both get the same string bounds and tag ids.
     */
    private fun queryStatistics() {
        val startDate = DataUtils.startOfDay(startTimestamp)
        val endDate = DataUtils.endOfDay(endTimestamp)
        viewModel.loadRecordList(1, startDate.toString(), endDate.toString(), gradeId, subjectId)
        viewModel.loadStatisticsSummary(startDate.toString(), endDate.toString(), gradeId, subjectId)
    }

    /**
     * Reads selectedTab and the stored tag names when tags arrive, then shows the dialog with the
     * latest tag value.
     */
    private fun syncTagDialog() {
        tagDialog.setCurrentTab(selectedTab)
        tagDialog.setInitialNames(viewModel.selectedTags)
        tagDialog.showWithTags(viewModel.tagLiveData.value)
    }

    /**
     * Formats each date as year/month/day with no zero padding. Equal dates show once, and
     * different ones show as "start - end". The formatted strings are then parsed back into
     * timestamps, and the query runs again.
     */
    private fun updateDateRange(startDate: IntArray, endDate: IntArray) {
        val sb = StringBuilder()
        sb.append(startDate[0]).append("/").append(startDate[1]).append("/").append(startDate[2])
        val start = sb.toString()
        sb.setLength(0)
        sb.append(endDate[0]).append("/").append(endDate[1]).append("/").append(endDate[2])
        val end = sb.toString()
        val show = if (start == end) start else "$start - $end"
        Logger.logDebug("dateFilter", "start=$start end=$end showDate=$show")
        binding.tvDate.text = show
        startTimestamp = DataUtils.parseDate(start)
        endTimestamp = DataUtils.parseDate(end)
        Logger.logDebug("dateFilter", "startTimeStamp=$startTimestamp endTimeStamp=$endTimestamp")
        queryStatistics()
    }

    private fun selectTab(tab: Int) {
        // Tags are loaded for the current whole-day range. The tab index is stored after this
        // call, while the dialog reads it only when tagLiveData emits.
        viewModel.loadSubjectTags(DataUtils.startOfDay(startTimestamp), DataUtils.endOfDay(endTimestamp))
        selectedTab = tab
    }

    companion object {
        private const val TAB_GRADE = 0
        private const val TAB_SUBJECT = 1
    }

    private class ScrollbarFocusListener(
        private val scrollView: NestedScrollView
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Scrollbars stay visible while the scroll view has focus and fade again when focus
            // leaves.
            scrollView.setScrollbarFadingEnabled(!hasFocus)
        }
    }

    private class FocusRingListener : View.OnFocusChangeListener {
        /**
         * Scales the view up or down with its focus state; it is shared through one companion
         * instance.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) = AnimationUtil.scaleView(v!!, hasFocus)

        companion object {
            val FOCUS_LISTENER = FocusRingListener()
        }
    }

    private class SubjectFocusListener : View.OnFocusChangeListener {
        /**
         * Same scaling as FocusRingListener, but takes a non-null view; it is installed in debug
         * mode only.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) = AnimationUtil.scaleView(v, hasFocus)

        companion object {
            val FOCUS_LISTENER = SubjectFocusListener()
        }
    }
}
