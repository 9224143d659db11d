/*
 * Shows a subject's courses in a grid beside an optional tag list, with a display area whose size
 * is kept in mBinding.spanCount. D-pad keys, focus moves and touch drags shrink or grow that area.
 * SubjectViewModel supplies the detail and paged course data. Its first emission sets the layout
 * mode, builds the tag and grid adapters and fixes the animation range, and every emission feeds
 * courses to SubjectAdapter. Tag selection and reaching the list end trigger further loads, while
 * a handler-driven step loop animates the area and blocks key input until it finishes.
 */
package com.velrevex.mod.course.ui.subject

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Tag
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivitySubjectBinding
import com.velrevex.mod.course.ui.subject.adapter.BaseTagAdapter
import com.velrevex.mod.course.ui.subject.adapter.HdTagAdapter
import com.velrevex.mod.course.ui.subject.adapter.SubjectAdapter
import com.velrevex.mod.course.ui.subject.adapter.TvTagAdapter
import app.channel.ChannelConfig
import app.util.AppManager
import base.lib.core.util.GridColumnConfig
import app.util.Logger
import app.core.common.util.ScreenUtils
import app.util.ToastUtils
import app.ads.getDimenPixelSize
import base.lib.core.ext.getDimension
import app.dialog.state.DialogState
import app.focus.FocusHandlerManager
import app.ui.focus.search.FocusSearcher

/**
 * 专题课程列表页面
 */
class SubjectActivity :
    BaseViewBindingActivity<CourseActivitySubjectBinding>(R.layout.course_activity_subject) {

    /**
     * Created on first access. The model is attached to the application and its state LiveData is
     * observed once, mapping type 1 to show loading, 2 to hide it, 3 to a toast, 4 to an error
     * view and 5 to an empty view; other types are ignored.
     */
    private val vm: SubjectViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val model = ViewModelProvider(this, factory).get(SubjectViewModel::class.java)
        model.setApplication(application)
        // 根据状态类型展示加载、提示或错误界面
        model.uiState.observe(this, Observer<DialogState> { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    // 动画是否进行中
    private var animating = false

    // 手指是否正在滑动
    private var touchMoving: Boolean? = null

    // 专题ID
    @JvmField
    var subjectId: String? = null

    // 专题课程列表适配器
    private var subjectAdapter: SubjectAdapter? = null

    // 标签列表适配器
    private var tagAdapter: BaseTagAdapter? = null

    // 课程列表参数
    private var gridParams: GridColumnConfig? = null

    // 课程列表初始化标志
    private var initialLoaded = false

    // 基准尺寸，用于计算滚动范围
    private val horizontalPadding by lazy {
        // Computed once from ScreenUtils.getContentSize and also passed to the binding as its
        // ratio in initView.
        ScreenUtils.getContentSize(this, getDimenPixelSize(R.dimen.qb_px_10))
    }

    // 显示区域动画范围
    private val scrollRange by lazy {
        // Fixed at first read, so mBinding.loading must already be set by then. The first read
        // happens in setupRecyclerView, after the first data emission has set loading from the
        // cover orientation; vertical covers subtract qb_px_385, others qb_px_312.
        horizontalPadding - (if (mBinding.loading == true) getDimenPixelSize(R.dimen.qb_px_385)
        else getDimenPixelSize(R.dimen.qb_px_312))
    }

    /**
     * Drives the stepped animation in scrollPage; its queue is cleared in onDestroy.
     */
    private val handler by lazy { Handler() }

    /**
     * gridParams and subjectAdapter are each created only while null, so repeat calls change
     * nothing. The grid width comes from the list's current width minus padding, so it is 0 if the
     * list has not been measured yet.
     */
    private fun setupRecyclerView(verticalCover: Boolean, singleLine: Boolean) {
        mBinding.rvCourse.apply {
            // 课程列表参数
            if (gridParams == null) {
                val gridWidth = (width - paddingStart - paddingEnd).toFloat()
                gridParams = if (verticalCover) GridColumnConfig(
                    gridWidth, 1084, getDimension(R.dimen.qb_px_204), 204, 230, 16
                ) else GridColumnConfig(
                    gridWidth, 1084, getDimension(R.dimen.qb_px_258), 258, 154, 17
                )
            }
            // 课程列表适配器
            if (subjectAdapter == null) {
                subjectAdapter = let {
                    val adapter = SubjectAdapter(this@SubjectActivity.context, singleLine, verticalCover, gridParams?.itemWidth ?: 0f)
                    adapter.bindRecyclerView(
                        this,
                        FocusGridLayoutManager(this@SubjectActivity.context, gridParams?.columnCount?.takeIf { it > 0 } ?: 5)
                    )
                    addItemDecoration(GridItemDecoration(gridParams?.spacingPx ?: 0f, gridParams?.scale(16) ?: 0f))
                    addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                        override fun onLoadMore() {
                            // The next page is the view model's current page plus one, filtered by
                            // the selected tag's id, so paging keeps the chosen tag.
                            val position = tagAdapter?.selectedPosition ?: -1
                            val currentTag = tagAdapter?.getItem(position) as Tag?
                            vm.loadSubjects(
                                (vm.currentPage ?: 0) + 1, subjectId, currentTag?.id
                            )
                        }

                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            // scrollOffset sums dy over every scroll, so it is 0 only when the
                            // list is back at its start; dispatchTouchEvent relies on this to
                            // decide whether a downward drag goes to the display area.
                            super.onScrolled(recyclerView, dx, dy)
                            // 记录滚动偏移量
                            scrollOffset += dy
                        }
                    })
                    setFocusSearchListener(object : FocusSearcher {
                        override fun findFocus(focused: View?, direction: Int): View? {
                            return when (direction) {
                                // Left moves focus to the selected tag's view, or to tag 0 when
                                // there is no tag adapter, and yields null if that view is not
                                // laid out.
                                View.FOCUS_LEFT -> mBinding.rvTag.layoutManager?.findViewByPosition(tagAdapter?.selectedPosition ?: 0)
                                View.FOCUS_UP -> if (focused != null) {
                                    focused
                                } else {
                                    // With nothing focused upward, the area toggles. If its value
                                    // is above 0 it animates down to 0; otherwise it animates up
                                    // to scrollRange.
                                    scrollPage(!isAtTop())
                                    null
                                }
                                else -> null
                            }
                        }

                        override fun findFocusFrom(focused: View, direction: Int): View? {
                            return focused
                        }
                    })
                    // 显示区域初始位置
                    applyScrollPosition(scrollRange)
                    adapter
                }
            }
        }
    }

    private fun bindTags(list: List<Tag>?) {
        if (!list.isNullOrEmpty()) {
            // 标签列表适配器
            if (tagAdapter == null) {
                // Built only on the first non-empty tag list. replaceData sits inside the same
                // null check, so later lists, and their data, are ignored.
                tagAdapter = let {
                    // ChannelConfig.isDebug selects TvTagAdapter; otherwise HdTagAdapter is used.
                    val adapter = if (ChannelConfig.isDebug) TvTagAdapter(context)
                    else HdTagAdapter(context)
                    adapter.bindRecyclerView(mBinding.rvTag, object : FocusLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                        // Vertical scrolling of the tag list is turned off in its layout manager.
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    })
                    // Choosing a tag reloads subjects for that tag, using loadSubjects' default
                    // page.
                    adapter.onItemSelectedListener = { item ->
                        vm.loadSubjects(subjectId = subjectId, tagId = item?.id)
                    }
                    adapter
                }
                tagAdapter?.replaceData(list)
            }
        }
    }

    // 是否滑动至顶部
    private fun isAtTop(): Boolean {
        // True when the area value is 0 or unset, which is the state a full shrink reaches.
        return (mBinding.spanCount ?: 0) <= 0
    }

    // 课程列表纵向滚动偏移量
    private var scrollOffset = 0

    // 显隐动画
    private fun scrollPage(animate: Boolean) {
        animating = true
        // Each step moves a tenth of the range. With scrollRange 600 the step is 60, so shrinking
        // from 600 takes 10 steps queued 10 ms apart, with 50 ms before the final bookkeeping.
        val base = scrollRange / 10
        // animate true subtracts the step (toward 0) and false adds it (toward scrollRange);
        // applyScrollPosition clamps any overshoot.
        var value = (mBinding.spanCount ?: 0) - base * if (animate) 1 else -1
        val finished = if (animate) value <= 0 else value >= scrollRange
        applyScrollPosition(value)
        handler.postDelayed({
            // While stepping, the focus highlight is hidden and disabled. Once finished, the focus
            // state is released and re-enabled, animating is cleared so keys pass again, and the
            // highlight reappears after half its duration (150 ms with the 300 ms fallback).
            val focusState = FocusHandlerManager.getDefault().getFocusState(this)
            focusState?.getView()?.visibility = View.GONE
            focusState?.isEnabled = false
            if (!finished) {
                scrollPage(animate)
            } else {
                FocusHandlerManager.getDefault().releaseActivity(this)
                focusState?.isEnabled = true
                animating = false
                handler.postDelayed({ focusState?.getView()?.visibility = View.VISIBLE }, (focusState?.duration ?: 300L) / 2)
            }
        }, if (finished) 50 else 10)
    }

    private fun applyScrollPosition(value: Int) {
        Logger.logDebug("DLLL", "value=$value")
        // The value is clamped to 0..scrollRange: for example, -20 stores 0 and scrollRange + 5
        // stores scrollRange. The mask switches to mask2 only when the unclamped value is 0 or
        // below.
        mBinding.spanCount =
            if (value < 0) 0 else if (value > scrollRange) scrollRange else value
        mBinding.mask.setBackgroundResource(if (value <= 0) R.drawable.course_shape_subject_mask2 else R.drawable.course_shape_subject_mask1)
    }

    private var lastTouchY: Float? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // All keys are swallowed while an animation runs, so focus cannot move mid-step.
        if (animating) return true
        // A Down press while the area is above 0 shrinks it instead of moving focus; once it
        // reaches 0, Down reaches the views normally.
        if (event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (!isAtTop()) {
                scrollPage(true)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch handling only starts once the grid adapter exists, which also means scrollRange
        // has already been computed.
        subjectAdapter?.apply {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchY = event.rawY
                    touchMoving = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // offset is the finger's vertical move since the last event. A drag up lowers
                    // rawY and gives a negative offset, which shrinks the area.
                    val offset = (event.rawY) - (lastTouchY ?: 0f)
                    lastTouchY = event.rawY
                    // 未到达边界时由显示区域消费拖动距离
                    if (offset != 0f) {
                        val value = mBinding.spanCount
                        // The area takes the drag unless its value is 0 and either the finger
                        // moves up, or it moves down while the list is scrolled away from its
                        // start; those cases go to the list. Example: with the area at 0 and the
                        // list at its start, a 40 px drag down moves the area to 40.
                        val boundaryForward = (offset <= 0) || (value == null) || (value != 0) || (scrollOffset == 0)
                        val boundaryBackward = (offset >= 0) || (value == null) || (value != 0)
                        if (boundaryForward && boundaryBackward) {
                            touchMoving = true
                            applyScrollPosition((mBinding.spanCount ?: 0) + offset.toInt())
                            // Returning false keeps the move from reaching the list.
                            return false
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // 拖动结束时拦截抬起事件
                    if (touchMoving == true) return false
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 专题 ID 校验
        if (subjectId.isNullOrEmpty()) {
            showErrorToast("找不到专题")
            finish()
            return
        }
        mBinding.setViewModel(vm)
        mBinding.setRatio(horizontalPadding.toFloat())
        mBinding.rvCourse.apply {
            // The list container takes no focus itself, by key or by touch.
            isFocusable = false
            isFocusableInTouchMode = false
        }

        vm.subjectListData.observe(this, {
            // Only the first emission configures the layout. Cover orientation sets
            // mBinding.loading before setupRecyclerView first reads scrollRange, the tags decide
            // selectable, and the first item gets focus after layout.
            if (!initialLoaded) {
                initialLoaded = true
                val verticalCover = it.layoutContent?.isCoverVertical == true
                mBinding.loading = verticalCover
                mBinding.setSelectable(!it.tagList.isNullOrEmpty())
                bindTags(it.tagList)
                setupRecyclerView(verticalCover, it.layoutContent?.isShowCourseName == true)
                subjectAdapter?.focusAfterLayout(0)
            }
            // Every emission, including the first, hands its courses to the adapter together with
            // whether the view model is on page 1.
            subjectAdapter?.updateData(it.courseList?.subjectList, vm.currentPage == 1)
        })
        // Requests the subject detail and a subject list with no tag.
        vm.loadSubjectDetail(subjectId)
        vm.loadSubjects(subjectId = subjectId)
    }

    override fun onBackPressed() {
        // On channels 136 and 140, back exits the whole app through AppManager; these are also the
        // channels without a back button.
        if (ChannelConfig.getChannelId2() == "136" || ChannelConfig.getChannelId2() == "140") {
            AppManager.getInstance().exit()
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued animation steps so they do not run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun shouldAddBackButton(): Boolean {
        return ChannelConfig.getChannelId2() != "136" && ChannelConfig.getChannelId2() != "140"
    }
}
