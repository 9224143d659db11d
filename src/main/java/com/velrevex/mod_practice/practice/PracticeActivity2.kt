/*
 * Runs a practice session as a horizontal pager that shows one question at a time, with next,
 * previous, feedback and submit controls. Route arguments injected into the fields pick the
 * course, catalog, grade and subject ids and the redo mode; initView binds the UI, registers
 * observers, then asks the ViewModel to load questions. ViewModel LiveData drives everything else:
 * the question list fills the adapter, timer text sets the title, uiState codes show loading,
 * toasts or dialogs, and a non-null result opens the completion screen and closes this one.
 * currentPosition changes only when scrolling settles, and the buttons, feedback click and submit
 * decision all read it. The lazy viewModel and adapter set themselves up on first access, and the
 * adapter reads mBinding, so that first access has to come after binding, which initView ensures.
 */
package com.velrevex.mod_practice.practice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.getStringRes
import app.route.Router
import app.util.Logger
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityDoPracticeBinding
import com.velrevex.mod_practice.practice.apapter.QuestionAdapter2
import com.velrevex.mod_practice.widget.TipsDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PracticeActivity2 : BaseViewBindingActivity<PracticeActivityDoPracticeBinding> (
    R.layout.practice_activity_do_practice, true) {

    @JvmField
    @Autowired(name = "course_id")
    var courseId: String? = null

    @JvmField
    @Autowired(name = "catalog_id")
    var catalogId: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * Defaults to false. When true it replaces the subtitle and is passed on to loading,
     * submitting and the completion screen.
     */
    @JvmField
    @Autowired(name = "redo_mode")  // 再做一次标识
    var redoMode: Boolean = false

    @JvmField
    @Autowired(name = "nianji_id")
    var nianjiId: String? = null

    @JvmField
    @Autowired(name = "xueke_id")
    var xuekeId: String? = null

    /**
     * Zero-based index of the settled page. During a smooth scroll it still holds the previous
     * page until the scroll goes idle.
     */
    private var currentPosition = 0  // 当前滑动的位置

    // ViewModel 通过委托创建
    private val viewModel: PracticeViewModel by lazy {
        // NewInstanceFactory uses a no-arg constructor, so the application is handed in right
        // after creation. Because the uiState observer is registered inside the lazy block, it is
        // attached only once.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PracticeViewModel::class.java).apply {
            setApplication(this@PracticeActivity2.application)
            // 处理 uiState 更新
            uiState.observe(this@PracticeActivity2) { state ->
                when (state.state) {
                    1 -> showLoadingDialog() // loading
                    2 -> dismissLoadingDialog() // done
                    3 -> ToastUtils.show(this@PracticeActivity2, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                    else -> {}
                }
            }
        }
    }

    // Adapter 延迟初始化并在初始化时设置 RecyclerView 相关属性
    private val questionAdapter: QuestionAdapter2 by lazy {
        QuestionAdapter2(this).apply {
            val recycler = mBinding.recyclerView
            // 添加滚动监听以在滚动停止时更新当前位置与 UI
            recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Each snapped page fills the width, so the first visible item is the page
                        // shown. For example, settling on the third question gives position 2, and
                        // the counter shows 3.
                        val layoutManager = recycler.layoutManager as LinearLayoutManager
                        currentPosition = layoutManager.findFirstVisibleItemPosition()
                        // 更新页码显示
                        mBinding.count = currentPosition + 1
                        val isLast = viewModel.isLastIndex(currentPosition)
                        // Enables the submit state only when viewModel.isLastIndex reports the
                        // settled page as last.
                        mBinding.enabled = isLast
                    }
                }
            })

            // 禁用条目变化动画
            (recycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            // A horizontal LinearLayoutManager used with PagerSnapHelper gives exactly one
            // question per swipe.
            bindRecyclerView(recycler, object : LinearLayoutManager(this@PracticeActivity2.context, RecyclerView.HORIZONTAL, false) {})
            val pagerSnapHelper = PagerSnapHelper()
            pagerSnapHelper.attachToRecyclerView(recycler)

            setFeedbackClick {
                // 传入错题反馈contentId
                val contentId = getQuestionIdAt(currentPosition)
                Router.create().openPracticeFeedback(contentId)
            }
            setAnswerStateListener { isAllAnswered ->
                if (isAllAnswered) {
                    // Waits 300 ms so the answer is shown before the page moves. Running in
                    // lifecycleScope, the wait is cancelled if the activity is destroyed.
                    lifecycleScope.launch {
                        delay(300)
                        scrollToNextItem()
                    }
                }
            }
        }
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置UI数据
        mBinding.setSubtitle(if (redoMode) getStringRes(R.string.practice_do_again) else title)

        mBinding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (v.id) {
                    R.id.tv_previous -> {
                        scrollToPreviousItem()
                    }

                    R.id.tv_next -> {
                        // On the last page the button submits. If some questions are unanswered, a
                        // confirm dialog appears first, and submission happens only on confirm.
                        if (viewModel.isLastIndex(currentPosition)) {
                            // 如果是未做完的题目，提示用户
                            if (questionAdapter.isAllAnswered()) {
                                submitAnswers()
                            } else {
                                TipsDialog(
                                    context,
                                    getStringRes(R.string.practice_un_answer_tips),
                                    object : TipsDialog.TipsConfirmCallback {
                                        override fun onConfirm() {
                                            submitAnswers()
                                        }
                                    }).show()
                            }
                        } else {
                            scrollToNextItem()
                        }
                    }
                }
            }
        })

        mBinding.viewModel = viewModel

        // 观察 ViewModel 的 LiveData
        observeViewModel()

        // 加载数据
        loadQuestions()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the ViewModel always knows whether the screen is in the
        // foreground.
        viewModel.finished = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.finished = false
    }

    private fun loadQuestions() {
        // 第三个参数使用默认值
        viewModel.loadQuestions(courseId, catalogId, isReview = redoMode, nianjiId = nianjiId, xuekeId = xuekeId)
    }

    private fun observeViewModel() {
        // 观察定时器文本
        viewModel.timerText.observe(this@PracticeActivity2) { timerText: String? ->
            mBinding.title = timerText
        }

        // 观察题目列表，收到数据后更新 Adapter
        viewModel.questions.observe(this@PracticeActivity2) { questions ->
            questionAdapter.replaceData(questions)
            // 初始化页码显示
            mBinding.count = 1
            // 当题目列表加载完成后，更新最后一题按钮状态
            questions?.let {
                mBinding.enabled = (it.size == 1)
            }
        }

        // 观察提交结果：成功后进行跳转
        viewModel.practiceInfo.observe(this@PracticeActivity2) { practiceInfo ->
            if (null != practiceInfo) {
                // The adapter data is handed over before routing. finish then drops the pager so
                // back does not return to it.
                EventBus.getDefault().postSticky(questionAdapter.data)
                Router.create().openPracticeCompleteCatalog(
                    title, courseId, catalogId, practiceInfo, redoMode)
                finish()
            }
        }

        // The emitted value is ignored. Every emission shows the empty-question dialog, and
        // confirming it closes the activity.
        viewModel.errorState.observe(this@PracticeActivity2) { _: Boolean? ->
            TipsDialog(context, getStringRes(R.string.practice_empty_question), false,
                object : TipsDialog.TipsConfirmCallback {
                    override fun onConfirm() {
                        finish()
                    }
                }).show()

        }
    }


    /**
     * 滚动到下一个题目
     */
    private fun scrollToNextItem() {
        // Does nothing while the adapter has no data. Otherwise it targets the index
        // currentPosition + 1.
        questionAdapter.data?.let { data ->
            if (currentPosition < data.size) {
                mBinding.recyclerView.smoothScrollToPosition(currentPosition + 1)
            }
        }
    }

    /**
     * 滚动到上一个题目
     */
    private fun scrollToPreviousItem() {
        // On the first page, index 0, there is no earlier page, so nothing happens.
        if (currentPosition > 0) {
            mBinding.recyclerView.smoothScrollToPosition(currentPosition - 1)
        }
    }

    /**
     * 提交答案
     */
    private fun submitAnswers() {
        // toJson is called twice, once for the debug log and once for the submission.
        Logger.logDebug("ffffffff", "answerListJson=${questionAdapter.toJson()}")
        // 调用 ViewModel 提交答案
        viewModel.submitAnswerVariant(courseId, catalogId, questionAdapter.toJson(), redoMode)
    }

}
