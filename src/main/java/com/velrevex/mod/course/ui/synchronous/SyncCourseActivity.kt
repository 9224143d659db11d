/*
 * Shows a grid of courses filtered by four horizontal tag rows (grade, subject, press, year) above
 * it. Loading is a chain. The tag tree from the view model fills the first three rows and asks for
 * year tags. The year result loads page 1 of courses, and the course result fills the grid. Each
 * row's selected tag is mirrored into binding fields (titleTag, stageTag, courseTag, year), which
 * later reloads read as their defaults. The filter panel animates open or closed as focus crosses
 * between the year row and the grid, and key input is swallowed while it moves.
 */
package com.velrevex.mod.course.ui.synchronous

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.route.Router
import base.lib.core.util.GridColumnConfig
import app.core.common.util.ScreenUtils
import app.util.ToastUtils
import app.dialog.state.DialogState
import app.util.Logger.logDebug
import app.focus.FocusHandlerManager
import app.ui.focus.search.FocusSearcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.MultiTypeOffsetGridLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivitySyncCourseBinding
import com.velrevex.mod.course.ui.synchronous.adapter.BaseSyncTagAdapter
import com.velrevex.mod.course.ui.synchronous.adapter.HdSyncTagAdapter
import com.velrevex.mod.course.ui.synchronous.adapter.SyncCourseAdapter
import com.velrevex.mod.course.ui.synchronous.adapter.TvSyncTagAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SyncCourseActivity :
    BaseViewBindingActivity<CourseActivitySyncCourseBinding>(R.layout.course_activity_sync_course) {

    /**
     * Route-injected start ids, exposed as plain fields so the injector can write them. The vm
     * initializer may overwrite subjectId and pressId before the tag rows read them.
     */
    @JvmField
    @Autowired(name = "nianji_id")
    var gradeId: String? = null

    @JvmField
    @Autowired(name = "xueke_id")
    var subjectId: String? = null

    @JvmField
    @Autowired(name = "press_id")
    var pressId: String? = null

    @JvmField
    @Autowired(name = "year_id")
    var yearId: String? = null

    @JvmField
    @Autowired(name = "xueduan_id")
    var stageId: String? = null

    /**
     * True from the start of runFilterAnimate until the end listener's delayed block runs or the
     * set is cancelled. While true, all keys are consumed and new animations are refused.
     */
    private var filterAnimating = false
    private var filterAnimator: AnimatorSet? = null

    /**
     * Created on first access, which is the vm.run in initView, so the state observer is
     * registered once. The special-version override of subjectId and pressId therefore lands
     * before chainTagLiveData is observed and read.
     */
    private val vm by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(SyncCourseViewModel::class.java)
        model.setApplication(application)
        // Forwards the view model's UI state codes to the base activity
        model.uiState.observe(this, Observer<DialogState> { state ->
            when (state.state) {
                // State types outside 1 to 5 are ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model.apply {
            if (isSpecialVersion()) {
                gradeId?.let { gradeId ->
                    loadPressList(gradeId)?.let { ids ->
                        logDebug("SyncCourseActivity", "ids ${ids}")
                        // Entry 0 replaces subjectId and entry 1 replaces pressId, each only when
                        // non-empty, so an empty entry keeps the routed id.
                        if (ids.get(0).isNotEmpty()) {
                            subjectId = ids[0]
                        }
                        if (ids.get(1).isNotEmpty()) {
                            pressId = ids[1]
                        }
                    }
                }
            }
        }
    }

    /**
     * The width is read once, at first access, so rvCourse must already be laid out or the item
     * width comes out as zero.
     */
    private val layoutHelper by lazy {
        val itemWidth =
            mBinding.rvCourse.width - mBinding.rvCourse.paddingStart - mBinding.rvCourse.paddingEnd
        val itemSpace = getDimension2(R.dimen.qb_px_180)
        GridColumnConfig(itemWidth.toFloat(), 1160, itemSpace.toFloat(), 180 ,204 , 16)
    }

    /**
     * A grade click cascades downward. The subject row gets the grade's children and the press row
     * gets the first subject's children. The explicit nulls clear the subject and press selections
     * instead of keeping the binding defaults.
     */
    private val gradeAdapter: BaseSyncTagAdapter by lazy {
        createTagAdapter(mBinding.rvGrade, object : ItemClickListener<ChainTag> {
            override fun onItemClick(tag: ChainTag?, position: Int) {
                subjectAdapter.replaceData(tag?.content)
                publishAdapter.replaceData(tag?.content?.getOrNull(0)?.content)
                onFilterChanged(tag?.id, null, null)
                gradeAdapter.focusPosition(position)
            }
        })
    }

    /**
     * Keeps the grade from mBinding.titleTag, clears the press and refetches year tags.
     */
    private val subjectAdapter: BaseSyncTagAdapter by lazy {
        createTagAdapter(mBinding.rvSubject, object : ItemClickListener<ChainTag> {
            override fun onItemClick(tag: ChainTag?, position: Int) {
                publishAdapter.replaceData(tag?.content)
                onFilterChanged(subject = tag!!.id, press = null)
                subjectAdapter.focusPosition(position)
            }
        })
    }

    /**
     * Keeps the grade and subject from the binding. The change reaches the grid only through the
     * year-tag reload.
     */
    private val publishAdapter: BaseSyncTagAdapter by lazy {
        createTagAdapter(mBinding.rvPublish, object : ItemClickListener<ChainTag> {
            override fun onItemClick(tag: ChainTag?, position: Int) {
                onFilterChanged(press = tag!!.id)
                publishAdapter.focusPosition(position)
            }
        })
    }

    /**
     * A year click skips the year-tag reload and loads page 1 at once, with the other three ids
     * taken from the binding.
     */
    private val yearAdapter: BaseSyncTagAdapter by lazy {
        createTagAdapter(mBinding.rvYear, object : ItemClickListener<ChainTag> {
            override fun onItemClick(tag: ChainTag?, position: Int) {
                applyFilterAndLoad(year = tag!!.id)
                yearAdapter.focusPosition(position)
            }
        })
    }

    /**
     * Pixel height of the collapsible header, used as the header count's upper bound and as the
     * animation's end point. A null result from isGradeCheckPassed picks the larger dimension.
     */
    private val scrollRange by lazy {
        getDimenPixelSize(
            if (ChannelConfig.isGradeCheckPassed() == true) {
                R.dimen.qb_px_160
            } else {
                R.dimen.qb_px_270
            }
        )
    }

    /**
     * Blocks focus moves while the panel animates so focus can't land in a half-shown row.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (filterAnimating) {
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * In debug the grid uses a plain focus grid and a zero header offset. Otherwise it uses
     * MultiTypeOffsetGridLayoutManager, whose scroll offset drives the header collapse. A
     * columnCount of zero or less falls back to 6 columns.
     */
    private val courseAdapter by lazy {
        val courseAdapter =
            SyncCourseAdapter(
                this,
                if (ChannelConfig.isDebug()) 0 else scrollRange,
                layoutHelper.itemWidth.toInt()
            )
        val courseList = mBinding.rvCourse
        val columns = if (layoutHelper.columnCount > 0) layoutHelper.columnCount else 6
        val layoutManager = if (ChannelConfig.isDebug()) {
            object : FocusGridLayoutManager(this, columns) {
                override fun canScrollVertically(): Boolean {
                    // Vertical scrolling is disabled while the grid is empty.
                    return courseAdapter.getItemCount() > 0
                }
            }
        } else {
            object : MultiTypeOffsetGridLayoutManager(this, columns) {
                override fun canScrollVertically(): Boolean {
                    return courseAdapter.getItemCount() > 0
                }
            }
        }
        courseAdapter.bindRecyclerView(courseList, layoutManager)
        courseList.addItemDecoration(
            GridItemDecoration(
                getDimension2(R.dimen.qb_px_16),
                getDimension2(R.dimen.qb_px_16)
            )
        )
        // Requests the next page with the filters currently held in the binding.
        courseList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                applyFilterAndLoad(page = vm.getNextPage())
            }
        })
        courseList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!ChannelConfig.isDebug()) {
                    // The cast holds only because the non-debug branch built this manager type.
                    val scrollY = (layoutManager as MultiTypeOffsetGridLayoutManager).getCurrentScrollOffset()
                    logDebug("阿三大苏打", "dy:$dy scrollY:$scrollY")
                    // Remaining header height, kept within 0..scrollRange
                    val range = scrollRange - scrollY
                    // With scrollRange 160, scrollY 40 gives range 120, so count is 120 and
                    // expanded stays true. scrollY 200 gives -40, so count is 0 and expanded
                    // becomes false. Only a negative scrollY can exceed scrollRange.
                    mBinding.setCount(when {
                        range < 0 -> 0
                        range > scrollRange -> scrollRange
                        else -> range
                    })
                    mBinding.setExpanded(range > 0)
                }
            }
        })
        courseAdapter
    }

    /**
     * A lazy Unit so that touching it in initView installs the click handler once. Clicking the
     * title scrolls the grid back to the top.
     */
    private val clickListenerHolder: Unit by lazy {
        mBinding.setOnClick(View.OnClickListener { v ->
            when(v) {
                mBinding.titleText -> {
                    mBinding.rvCourse.smoothScrollToPosition(0)
                }
            }
        })
    }

    fun isFullScreen(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        clickListenerHolder

        // This flag later decides whether the grade row or the subject row gets the first focus.
        mBinding.setFinished(!ChannelConfig.isGradeCheckPassed())
        mBinding.setCount(scrollRange)
        // Offset is the dp-to-px conversion of qb_px_10's pixel size minus qb_px_84's pixel size.
        // Debug starts the grid position at this offset and other builds start it at 0.
        val offset = ScreenUtils.dpToPx(
            this,
            getDimenPixelSize(R.dimen.qb_px_10)
        ) - getDimenPixelSize(R.dimen.qb_px_84)
        mBinding.setSelectedTab(offset)
        mBinding.setPosition(if (ChannelConfig.isDebug()) offset else 0)
        mBinding.setExpanded(true)
        // Pressing up from the grid expands the filter panel. Returning null keeps focus in place,
        // and the end listener then moves it to the year row.
        mBinding.rvCourse.setFocusSearchListener(object : FocusSearcher{
            override fun findFocus(focusView: View?, direction: Int): View? {
                return when {
                    direction == View.FOCUS_UP -> {
                        runFilterAnimate(true)
                        null
                    }
                    else -> focusView
                }
            }

            override fun findFocusFrom(focused: View, direction: Int): View {
                return focused
            }
        })

        // Pressing down from the year row collapses the panel only when courses exist. With an
        // empty grid, focus search proceeds normally.
        mBinding.rvYear.setFocusSearchListener(object : FocusSearcher{
            override fun findFocus(focusView: View?, direction: Int): View? {
                return when {
                    direction == View.FOCUS_DOWN && courseAdapter.dataSize > 0 -> {
                        runFilterAnimate(false)
                        null
                    }
                    else -> focusView
                }
            }

            override fun findFocusFrom(focused: View, direction: Int): View {
                return focused
            }
        })

        // Opens the panel at launch. This also makes the later end callback focus the selected
        // year tag.
        runFilterAnimate(true)
        vm.run {
            // Order matters here. Grade is selected first because the subject list comes from the
            // selected grade, and the press list from the selected subject. onFilterChanged then
            // fetches year tags, which in turn triggers the course load.
            getChainTagLiveData().observe(this@SyncCourseActivity, {
                gradeAdapter.replaceData(it)
                gradeAdapter.setSelectedTagId(gradeId)
                subjectAdapter.replaceData(gradeAdapter.getSelectedTag()?.content)
                subjectAdapter.setSelectedTagId(subjectId)
                publishAdapter.replaceData(subjectAdapter.getSelectedTag()?.content)
                applyFilterSelection(gradeId, subjectId, pressId, yearId)
                if (mBinding.finished == true) {
                    gradeAdapter.focusPosition(gradeAdapter.selectedPosition)
                } else {
                    subjectAdapter.focusPosition(subjectAdapter.selectedPosition)
                }
                onFilterChanged(gradeId ,subjectId, pressId)
            })

            // Each new year list loads page 1. The year id defaults to mBinding.year, the tag
            // chosen before this list arrived.
            getYearChainTagLiveData().observe(this@SyncCourseActivity, {
                yearAdapter.replaceData(it)
                applyFilterAndLoad()
            })

            getCourseLiveData().observe(this@SyncCourseActivity, {
                // vm.isFirstPage lets the adapter tell a page-1 result from a further page.
                courseAdapter.updateData(it, vm.isFirstPage())
            })

            // Starts the whole chain. Nothing loads until this tag tree arrives.
            loadChainTags(stageId)
        }
    }

    /**
     * Rather than refilter in place, reopens the screen through the router with the new ids and
     * finishes this instance. No year id is carried over.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            navigateWithIds(it.getStringExtra("nianji_id"), it.getStringExtra("xueke_id"), it.getStringExtra("press_id"))
        }
    }

    /**
     * The defaults are read from the binding at call time, so omitted filters keep the current
     * selection. The selection is applied before the request so the rows match what is loaded.
     */
    private fun applyFilterAndLoad(
        page: Int = 1,
        grade: String? = mBinding.titleTag?.id,
        subject: String? = mBinding.stageTag?.id,
        press: String? = mBinding.courseTag?.id,
        year: String? = mBinding.chapterTag?.id
    ) {
        applyFilterSelection(grade, subject, press, year)
        vm.loadCourses(page, grade, subject, press, year, stageId)
    }

    /**
     * Uses the yearId field, not mBinding.year, when reselecting rows. Courses reload only after
     * the year tags come back.
     */
    private fun onFilterChanged(
        grade: String? = mBinding.titleTag?.id,
        subject: String? = mBinding.stageTag?.id,
        press: String? = mBinding.courseTag?.id
    ) {
        applyFilterSelection(grade, subject, press, yearId)
        vm.loadYearChainTags(grade, subject, press)
    }

    /**
     * The debug flag picks the TV or HD tag adapter. Every row scrolls horizontally.
     */
    private fun createTagAdapter(
        recyclerView: RecyclerView,
        listener: ItemClickListener<ChainTag>
    ): BaseSyncTagAdapter {
        val adapter = if (ChannelConfig.isDebug()) {
            TvSyncTagAdapter(this)
        } else {
            HdSyncTagAdapter(this)
        }

        adapter.setOnItemClickListener(listener)
        adapter.bindRecyclerView(recyclerView, FocusLinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        return adapter
    }

    /**
     * Pushes the ids into each adapter and then copies back whatever tag each adapter reports as
     * selected. The binding therefore holds the adapters' result, and later default arguments read
     * it.
     */
    private fun applyFilterSelection(
        grade: String?,
        subject: String?,
        press: String?,
        year: String?,
    ) {
        gradeAdapter.setSelectedTagId(grade)
        subjectAdapter.setSelectedTagId(subject)
        publishAdapter.setSelectedTagId(press)
        yearAdapter.setSelectedTagId(year)
        logDebug("SyncCour", "yearId=${year}")
        mBinding.titleTag = gradeAdapter.getSelectedTag()
        mBinding.stageTag = subjectAdapter.getSelectedTag()
        mBinding.courseTag = publishAdapter.getSelectedTag()
        mBinding.chapterTag = yearAdapter.getSelectedTag()
        logDebug("SyncCour", "mBinding.year=${mBinding.chapterTag}")
    }

    private fun navigateWithIds(gradeId: String?, subjectId: String?, pressId: String?) {
        Router.create().openSyncWithPress(gradeId,subjectId,pressId)
        finish()
    }

    /**
     * Finishes the panel toggle. It switches focus handling between the grid and the filter rows
     * and releases the animation lock.
     */
    private class FilterAnimatorListener(
        private val activity: SyncCourseActivity,
        animator: ValueAnimator?,
        animator1: ObjectAnimator?,
        private val show: Boolean
    ) : Animator.AnimatorListener {

        /**
         * Cancelling clears the lock at once and skips the focus changes done on end.
         */
        override fun onAnimationCancel(animation: Animator) {
            activity.filterAnimating = false
        }

        /**
         * Defers 50 ms on the main thread before moving focus. The lock is released only after
         * that step, so keys stay blocked until focus has settled.
         */
        override fun onAnimationEnd(animation: Animator) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                delay(50)
                when(show) {
                    true -> activity.yearAdapter.focusPosition(activity.yearAdapter.selectedPosition)
                    false -> {
                        activity.mBinding.setExpanded(false)
                        FocusHandlerManager.getDefault().releaseActivity(activity)
                        // After collapse, the focus handler is released and its focus view is
                        // shown again.
                        FocusHandlerManager.getDefault().getFocusState(activity)?.getView()?.visibility = View.VISIBLE
                    }
                }
                activity.filterAnimating = false
            }
        }

        /**
         * Expanding marks the panel open and hides the focus view at the start. Collapsing resets
         * the grid to the top so the header offset starts from zero.
         */
        override fun onAnimationStart(animation: Animator) {
            when(show) {
                true -> {
                    activity.mBinding.setExpanded(true)
                    FocusHandlerManager.getDefault().getFocusState(activity)?.getView()?.visibility = View.GONE
                }
                false -> {
                    activity.mBinding.rvCourse.scrollToPosition(0)
                }
            }
        }

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Returns early while another toggle runs. Over 300 ms it linearly fades layoutFilter and
     * animates count between 0 and scrollRange. For example, with scrollRange 160 an opening count
     * is about 80 at 150 ms. In debug the grid position follows the same value.
     */
    private fun runFilterAnimate(show: Boolean) {
        if (filterAnimating) {
            return
        }

        filterAnimating = true
        filterAnimator?.cancel()

        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.layoutFilter, "alpha", if (show) 0.0f else 1.0f, if (show) 1.0f else 0.0f)
        val positionAnimator =
            ValueAnimator.ofInt(if (show) 0 else scrollRange, if (show) scrollRange else 0).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val value = animation.animatedValue as Int
                    mBinding.setCount(value)
                    if (ChannelConfig.isDebug()) {
                        mBinding.setPosition(value)
                    }
                }
            }
        filterAnimator = AnimatorSet().apply {
            playTogether(positionAnimator, alphaAnimator)
            duration = 300
            interpolator = LinearInterpolator()
            addListener(
                FilterAnimatorListener(this@SyncCourseActivity, positionAnimator, alphaAnimator, show)
            )
            start()
        }
    }

}
