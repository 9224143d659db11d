/*
 * Shows the result of a finished practice: a score arc, a horizontal pager of answered questions,
 * an indicator strip and a five-column answer sheet. Route arguments are injected into the
 * annotated fields. The question list arrives later as a sticky event on the main thread and fills
 * all three adapters with the same list, so a position means the same question in each. The
 * adapters are built lazily on first use, which is that event, and their listeners keep them in
 * step: settling the pager moves the indicator and sheet, and tapping a sheet cell scrolls the
 * pager and moves the indicator.
 */
package com.velrevex.mod_practice.practice.complete

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.getStringRes
import app.ads.ifElse
import app.channel.ChannelConfig
import app.route.Router
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.PracticeInfo
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.base.CompleteAdapter2
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeCompleteBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 练习完成界面 2
 */
class PracticeCompleteActivity2 : BaseViewBindingActivity<PracticeActivityPracticeCompleteBinding>(
    R.layout.practice_activity_practice_complete, true
) {

    @Autowired(name = "title")
    @JvmField
    var practiceTitle: String? = null

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String? = null

    @Autowired(name = "catalog_id")
    @JvmField
    var catalogId: String? = null

    @Autowired(name = "practice_info")
    @JvmField
    var practiceInfo: PracticeInfo? = null

    /**
     * Bound to the layout's `perfect` variable in initView.
     */
    @Autowired(name = "redo_mode")
    @JvmField
    var redoMode = false

    /**
     * The apply block wires the scroll listener and snapping, so this setup runs once, when the
     * question list first arrives.
     */
    private val completeAdapter by lazy {
        CompleteAdapter2(this).apply {
            mBinding.focusRecyclerView.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Selection is synced only once scrolling stops. For example, a pager
                        // settled on item 3 selects 3 in the indicator and the sheet. If no item
                        // is fully visible, the position is RecyclerView.NO_POSITION (-1).
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val position =
                                (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                            indicatorAdapter.selectedPosition = position
                            // In the debug channel the sheet does not follow the pager; it also
                            // starts with -1 selected there.
                            if (!ChannelConfig.isDebug()) {
                                sheetPositionAdapter.selectedPosition = position
                            }
                        }
                    }
                })
                bindRecyclerView(
                    this, object : FocusLinearLayoutManager(
                        this@PracticeCompleteActivity2.context, LinearLayoutManager.HORIZONTAL, false
                    ) {}
                )
            }
            // Snapping leaves one page fully shown after a fling, so "last completely visible" is
            // the current page.
            if (!ChannelConfig.isDebug()) {
                PagerSnapHelper().attachToRecyclerView(mBinding.focusRecyclerView)
            }
        }
    }

    private val indicatorAdapter by lazy {
        IndicatorAdapter(this).apply {
            bindRecyclerView(
                mBinding.rvIndicator, object : LinearLayoutManager(
                    this@PracticeCompleteActivity2.context, LinearLayoutManager.HORIZONTAL, false
                ) {}
            )
        }
    }

    private val sheetPositionAdapter by lazy {
        // Initial sheet selection is -1 in the debug channel and 0 otherwise.
        SheetPositionAdapter(this, ifElse(ChannelConfig.isDebug(), -1, 0)).apply {
            bindRecyclerView(
                mBinding.questionList, object : FocusGridLayoutManager(this@PracticeCompleteActivity2.context, 5) {
                    // The grid never scrolls by itself, so vertical scrolling is left to the
                    // enclosing container.
                    override fun canScrollVertically() = false
                }
            )
            // A tapped cell puts that question at the pager's left edge with zero offset, and the
            // indicator is moved directly to match.
            positionListener = {
                (mBinding.focusRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
                indicatorAdapter.selectedPosition = it
            }
        }
    }

    override fun shouldAddBackButton() = true

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        mBinding.run {
            // An empty or missing title falls back to the "practice again" string.
            setSummary(if (practiceTitle.isNullOrEmpty()) {
                R.string.practice_do_again.getStringRes()
            } else practiceTitle)
            // Null when catalogId is null, false when it is empty, true otherwise.
            setPassed(catalogId?.isNotEmpty())
            setPerfect(redoMode)
            setPracticeInfo(this@PracticeCompleteActivity2.practiceInfo)
            // Requires practiceInfo with num and rightCount set. For example, num 10 and
            // rightCount 7 fill the arc to 7/10.
            arcProgressBar.maxProgress = this@PracticeCompleteActivity2.practiceInfo?.num!!.toFloat()
            arcProgressBar.setProgress(this@PracticeCompleteActivity2.practiceInfo?.rightCount!!.toFloat())
            setOnClick(View.OnClickListener {
                when (it.id) {
                    R.id.tv_complete -> finish()
                    // Reopens the catalog for the same course and catalog, then closes this
                    // screen.
                    R.id.tv_again -> {
                        Router.create().openPracticeCatalog(courseId, practiceTitle, catalogId)
                        finish()
                    }
                }
            })
        }
        // Debug channel only: the scrollbar stays visible while the container holds focus.
        if (ChannelConfig.isDebug()) {
            mBinding.scrollContainer.onFocusChangeListener = FocusScrollbarListener(mBinding.scrollContainer)
        }
    }

    /**
     * Sticky delivery means a list posted before registerEventBus in initView still reaches this
     * method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetQuestionList(questionList: List<Question>) {
        lifecycleScope.launch {
            showLoadingDialog()
            // The loading dialog is shown for a 200 ms pause, then the same list goes to all three
            // adapters so their positions line up.
            delay(200)
            completeAdapter.replaceData(questionList)
            indicatorAdapter.replaceData(questionList)
            sheetPositionAdapter.replaceData(questionList)
            // A separate coroutine focuses the first answer 200 ms later, so the dialog is
            // dismissed without waiting for it.
            lifecycleScope.launch {
                delay(200)
                completeAdapter.focusPosition(0)
            }
            dismissLoadingDialog()
        }
    }
}
