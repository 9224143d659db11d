/*
 * Shows a horizontally paged list of practice questions on a TV screen and submits the answers.
 * Route extras fill the autowired fields before initView wires the binding, starts observing the
 * view model and asks it to load questions. The question list observer fills the adapter and
 * focuses the first card. Scrolling and answer callbacks move currentPosition, which drives the
 * index and last-question flags in the binding. Submitting sends the adapter's JSON to the view
 * model, and a non-null practice result posts the answers, opens the completion page and closes
 * this screen.
 */
package com.velrevex.mod_practice.practice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityDoPracticeTvBinding
import com.velrevex.mod_practice.practice.apapter.QuestionAdapter
import com.velrevex.mod_practice.widget.TipsDialog
import app.ads.getStringRes
import app.dialog.state.DialogState
import app.route.Router
import app.util.AnimationUtil
import app.util.Logger
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TvPracticeActivity :
    BaseViewBindingActivity<PracticeActivityDoPracticeTvBinding>(R.layout.practice_activity_do_practice_tv, true) {

    // 状态/数据声明
    @Autowired
    @JvmField
    var courseId: String? = null  // 课程ID

    @Autowired
    @JvmField
    var catalogId: String? = null  // 目录ID

    @Autowired
    @JvmField
    var title: String? = null  // 路由传递：标题

    @Autowired
    @JvmField
    var redoMode = false  // 路由传递：是否为重做模式

    @Autowired
    @JvmField
    var nianjiId: String? = null

    @Autowired
    @JvmField
    var xuekeId: String? = null

    /**
     * Zero-based index of the current card. It is set from the first visible item when scrolling
     * stops and advanced by goToNextQuestion, so the label shows this value plus one.
     */
    private var currentPosition = 0   // 当前问题列表位置

    // ViewModel
    private val viewModel: PracticeViewModel by lazy {
        // Built on first access with a plain factory, so the application is set by hand before the
        // uiState observer is attached to this activity's lifecycle.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PracticeViewModel::class.java).apply {
            this.setApplication(this@TvPracticeActivity.application)
            // 处理基础界面状态：1 显示加载，2 隐藏加载，3 提示，4 失败弹窗，5 登录确认
            uiState.observe(this@TvPracticeActivity, object :
                Observer<DialogState> {
                override fun onChanged(t: DialogState) {
                    // Unlisted state codes are ignored.
                    when (t.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.show(this@TvPracticeActivity, t.message)
                        4 -> showFailureDialog(t.message, t.failure)
                        5 -> showLoginConfirm(t.message)
                    }
                }

            })
        }
    }

    // 适配器
    private val questionAdapter: QuestionAdapter by lazy {
        // The first read of questionAdapter also sets up rvQuestion, so the scroll listener, item
        // animator setting and layout manager are applied exactly once.
        QuestionAdapter(this).apply {
            val rvQuestion = mBinding.rvQuestion
            // 滚动停止时更新当前题号
            rvQuestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The position is read only when scrolling settles; for example, with the
                    // third card first visible, currentPosition becomes 2 and the label shows 3.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = rvQuestion.layoutManager as LinearLayoutManager
                        currentPosition = layoutManager.findFirstVisibleItemPosition()
                        mBinding.setQuestionIndex(currentPosition + 1)
                        mBinding.setLastQuestion(viewModel.isLastIndex(currentPosition))
                    }
                }
            })
            (rvQuestion.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            // 绑定RecyclerView与焦点管理
            bindRecyclerView(
                rvQuestion,
                object :
                    FocusLinearLayoutManager(this@TvPracticeActivity,
                        RecyclerView.HORIZONTAL,
                        false) {})

            // 回调为true时延迟进入下一题
            onAnswerChanged = {
                // A true flag waits 200 ms in the lifecycle scope before moving on, so the jump is
                // dropped if the activity is destroyed first.
                if (it) {
                    lifecycleScope.launch { delay(200); goToNextQuestion() }
                }
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // 初始化头部
        mBinding.setTitle(if (redoMode) getStringRes(R.string.practice_do_again) else title)

        // 初始化空间(按钮点击监听)
        mBinding.setOnClick {
            when (it.id) {
                R.id.tv_complete -> checkAndSubmit()
            }
        }

        // The shared FocusHighlightListener scales the complete button as it gains or loses focus.
        mBinding.tvComplete.setOnFocusChangeListener(FocusHighlightListener)
        mBinding.setViewModel(viewModel)
        // Observation starts before the load request is sent.
        observeViewModel()
        loadQuestions()
    }

    override fun onPause() {
        super.onPause()
        // The view model is flagged while the screen is paused and cleared again on resume.
        viewModel.finished = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.finished = false
    }

    // 加载问题数据
    private fun loadQuestions() {
        viewModel.loadQuestions(courseId, catalogId, isReview = redoMode, nianjiId = nianjiId, xuekeId = xuekeId)
    }

    // 观察ViewModel数据
    private fun observeViewModel() {
        with(viewModel) {
            timerText.observe(this@TvPracticeActivity, Observer { mBinding.setExplanation(it) })

            // 观察问题列表
            questions.observe(this@TvPracticeActivity, QuestionListObserver(this@TvPracticeActivity))

            // 观察练习结果，有结果时跳转
            practiceInfo.observe(this@TvPracticeActivity, Observer {
                // Null results are ignored. Otherwise the adapter's question list is posted sticky on the
                // default EventBus before the completion page opens and this activity finishes.
                it?.also {
                    EventBus.getDefault().postSticky(questionAdapter.data)
                    Router.create()
                        .openPracticeCompleteCatalog(title, courseId, catalogId, it, redoMode)
                    finish()
                }
            })

            // 观察错误状态（题目为空）
            errorState.observe(this@TvPracticeActivity, Observer {
                // Any errorState emission shows the empty-question tip, and confirming it closes
                // the activity.
                TipsDialog(context, getStringRes(R.string.practice_empty_question), false, object :
                    TipsDialog.TipsConfirmCallback {
                    override fun onConfirm() {
                        finish()
                    }
                }).show()
            })
        }
    }

    // 检查未作答题目
    private fun checkAndSubmit() {
        // When isAllAnswerNone returns true, the answers are submitted at once; otherwise the
        // unanswered tip is shown and submission waits for the user to confirm.
        if (questionAdapter.isAllAnswerNone()) {
            submitPractice()
        } else {
            // 有未答题
            TipsDialog(context, getStringRes(R.string.practice_un_answer_tips), object :
                TipsDialog.TipsConfirmCallback {
                override fun onConfirm() {
                    submitPractice()
                }
            }).show()
        }
    }


    // 前往下一题
    private fun goToNextQuestion() {
        val position = currentPosition
        val data = questionAdapter.data
        // The step runs only when adapter data exists and currentPosition is below its last index.
        // currentPosition is incremented before focusing, so from 0 the card at index 1 gets
        // focus. The index label is updated only by the scroll listener and the list observer.
        if (data != null && position < data.size - 1) {
            questionAdapter.focusPosition(++currentPosition)
        }
    }

    // 提交练习
    private fun submitPractice() {
        Logger.logDebug("ffffffff", "answerListJson=" + questionAdapter.toJsonString())
        // The answers are serialized again for the request, together with the routed ids and the
        // redo flag.
        viewModel.submitAnswerVariant(courseId, catalogId, questionAdapter.toJsonString(), redoMode)
    }

    /**
     * 内部类：问题列表观察者
     */
    class QuestionListObserver(
        private val activity: TvPracticeActivity,
    ) : Observer<List<Question>> {
        override fun onChanged(t: List<Question>) {
            activity.apply {
                // Each new list replaces the adapter data and resets the label to question 1.
                this.questionAdapter.replaceData(t)
                lifecycleScope.launch {
                    // Focus moves to the first card 200 ms later, in the activity's lifecycle
                    // scope.
                    delay(200)
                    this@apply.questionAdapter.focusPosition(0)
                }
                mBinding.setQuestionIndex(1)
                // A one-item list is marked as the last question; a null list leaves that flag
                // unchanged.
                t?.let { mBinding.setLastQuestion(it.size == 1) }
            }
        }

    }

    /**
     * 焦点变化时的缩放效果
     */
    object FocusHighlightListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // The view scales up on focus and back down when focus leaves.
            AnimationUtil.scaleView(v, hasFocus)
        }

    }

    /**
     * Opts out of the base activity's focus handler.
     */
    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }
}
