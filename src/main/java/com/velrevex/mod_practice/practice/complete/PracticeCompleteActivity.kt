/*
 * Shows the result screen after a practice round: a summary, an arc of right answers out of the
 * total, and three lists filled from one sticky EventBus question list. A horizontal snapping
 * pager shows one question at a time, a dot row marks its page, and a five-column grid jumps to
 * any question. The pager and the grid keep the dots and each other in step, so all three adapters
 * must hold the same list in the same order.
 */
package com.velrevex.mod_practice.practice.complete

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.getStringRes
import app.route.Router
import com.velrevex.common.bean.PracticeInfo
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.base.CompleteAdapter
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeCompleteBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeCompleteActivity :
      BaseViewBindingActivity<PracticeActivityPracticeCompleteBinding>(R.layout.practice_activity_practice_complete,
        true) {

    @JvmField
    var title: String? = null

    @JvmField
    var courseId: String? = null

    @JvmField
    var resourceId: String? = null

    @JvmField
    var practiceInfo: PracticeInfo? = null

    @JvmField
    var redoMode: Boolean = false

    /**
     * Creating this adapter on first use also binds rvAnswer, adds the snap helper and adds the
     * listener, which reads the other two adapters only once scrolling stops.
     */
    private val completeAdapter by lazy {
        CompleteAdapter(this).apply {
            mBinding.focusRecyclerView.apply {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                          recyclerView: RecyclerView,
                          newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // When the pager settles, its last fully visible item is the current page,
                        // so the dots and the grid select it too.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                                .also {
                                    indicatorAdapter.selectedPosition = it
                                    sheetPositionAdapter.selectedPosition = it
                                }

                        }
                    }
                })
                bindRecyclerView(this,
                    object : LinearLayoutManager(this@PracticeCompleteActivity.context,
                        LinearLayoutManager.HORIZONTAL, false) {})
                PagerSnapHelper().attachToRecyclerView(this)
            }
        }
    }

    private val indicatorAdapter by lazy {
        IndicatorAdapter(this).apply {
            bindRecyclerView(mBinding.rvIndicator,
                object : LinearLayoutManager(this@PracticeCompleteActivity.context,
                    LinearLayoutManager.HORIZONTAL, false) {}
            )
        }
    }

    private val sheetPositionAdapter by lazy {
        SheetPositionAdapter(this).apply {
            bindRecyclerView(mBinding.questionList,
                object : FocusGridLayoutManager(this@PracticeCompleteActivity.context, 5) {
                    // The grid has five columns and vertical scrolling turned off, so every
                    // question cell stays in place.
                    override fun canScrollVertically(): Boolean = false
                }
            )
            // Tapping a cell jumps the pager to that question at offset 0 and moves the dot to
            // match.
            positionListener = { position ->
                (mBinding.focusRecyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
                indicatorAdapter.selectedPosition = position
            }
        }
    }

    override fun useFocusHandler(): Boolean = false

    override fun shouldAddBackButton(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // Registration comes first so that an already posted sticky question list reaches
        // onGetQuestionList.
        registerEventBus()
        mBinding.apply {
            setSummary(if (title.isNullOrEmpty()) getStringRes(R.string.practice_do_again) else title)
            setPassed(resourceId?.isNotEmpty())
            setPerfect(redoMode)
            setPracticeInfo(practiceInfo)
            arcProgressBar.apply {
                // practiceInfo and its num and rightCount must be present, or the !! throws. With
                // num 10 and rightCount 7, the arc fills seven tenths.
                maxProgress = practiceInfo?.num!!.toFloat()
                setProgress(practiceInfo?.rightCount!!.toFloat())
            }
            setOnClick(View.OnClickListener {
                when (it.id) {
                    R.id.tv_complete -> finish()
                    // This reopens the same practice, then closes this screen so it doesn't stay
                    // behind the new one.
                    R.id.tv_again -> Router.create().openDoPractice(courseId, title, resourceId)
                        .also { finish() }
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetQuestionList(questionList: List<Question>) {
        // The delay suspends without blocking the main thread, and the work is cancelled if the
        // activity is destroyed.
        lifecycleScope.launch {
            showLoadingDialog()
            // Short pause before the lists are filled
            delay(350L)
            // All three lists get the same data, then the pager focuses the first question, which
            // the dots already mark.
            completeAdapter.replaceData(questionList)
            indicatorAdapter.replaceData(questionList)
            sheetPositionAdapter.replaceData(questionList)
            completeAdapter.focusPosition(0)
            dismissLoadingDialog()
        }
    }

}
