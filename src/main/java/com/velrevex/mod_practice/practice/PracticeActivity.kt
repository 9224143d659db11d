/*
 * Runs a paged practice session. Questions from the view model show one per page in a horizontal
 * RecyclerView that snaps to each page, and the index of the current page drives the counter, the
 * next button and feedback. initView reads the public fields, so they must already hold the intent
 * extras. Observers pass the timer text, the question list, completion info and errors to the
 * binding or to navigation. On the last page the next button submits the adapter's answer JSON,
 * and a non-null practice info then opens the completion screen and finishes the activity.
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
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityDoPracticeBinding
import com.velrevex.mod_practice.practice.apapter.QuestionAdapter
import com.velrevex.mod_practice.widget.TipsDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PracticeActivity : BaseViewBindingActivity<PracticeActivityDoPracticeBinding>(R.layout.practice_activity_do_practice, true) {

    @JvmField
    var courseId:String? = null
    @JvmField
    var resourceId:String? = null
    @JvmField
    var title:String? = null
    /**
     * When true, the subtitle shows the redo text instead of title, and answers are submitted
     * without course or resource ids.
     */
    @JvmField
    var redoMode:Boolean = false

    @JvmField
    var nianjiId:String? = null
    @JvmField
    var xuekeId:String? = null

    /**
     * Index of the first visible page, set only when scrolling stops. For example, stopping on the
     * third page sets 2 and the counter shows 3.
     */
    private var position:Int = 0

    /**
     * The first access attaches the application and starts forwarding uiState types 1 to 5 to the
     * base activity's loading, toast, error and empty handling; any other type is ignored.
     */
    private val viewModel: PracticeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PracticeViewModel::class.java).also { model ->
            model.setApplication(application)
            // forward the view model's UI state to the base activity
            model.uiState.observe(this) { state ->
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
    override fun shouldAddBackButton(): Boolean {
        return true
    }
    /**
     * Lazy, so the RecyclerView setup below runs once, the first time the adapter is used.
     */
    private val questionAdapter:QuestionAdapter by lazy {
        QuestionAdapter(this@PracticeActivity).also {
            val rvQuestion = mBinding.recyclerView
            rvQuestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Reading the position only when the list is idle keeps the counter from
                    // changing during a swipe or a smooth scroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        position = (rvQuestion.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        mBinding.setCount(position + 1)
                        mBinding.setEnabled(viewModel.isLastIndex(position))
                    }
                }
            })
            (rvQuestion.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            it.bindRecyclerView(rvQuestion, object: LinearLayoutManager(context, RecyclerView.HORIZONTAL, false){})
            // Snapping makes each fling stop on exactly one question, so the first visible item is
            // the page on screen.
            PagerSnapHelper().attachToRecyclerView(rvQuestion)

            // 错题反馈
            it.onFeedbackClick = {
                Router.create().openPracticeFeedback(it.getQuestionIdAt(position))
            }

            // When the callback reports true, it waits 300 ms in the activity's lifecycle scope
            // and then moves to the next page.
            it.onAnswerChanged = {
                if (it){
                    lifecycleScope.launch {
                        delay(300)
                        scrollToNext()
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.let {
            it.setSubtitle(if (redoMode) getStringRes(R.string.practice_do_again) else title)
            it.setOnClick(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v?.id) {
                        R.id.tv_previous ->  scrollToPrevious()
                        R.id.tv_next -> {
                            // On the last page the button submits instead of paging. If
                            // isAllAnswerNone returns false, a TipsDialog must be confirmed before
                            // postAnswers runs.
                            if (viewModel.isLastIndex(position)) {
                                //检查是否做完
                                if (questionAdapter.isAllAnswerNone()){
                                    postAnswers()
                                }else{
                                    //显示提示
                                    TipsDialog(context, getStringRes(R.string.practice_un_answer_tips), object : TipsDialog.TipsConfirmCallback {
                                        override fun onConfirm() {
                                            postAnswers()
                                        }
                                    }).show()
                                }
                            } else {
                                scrollToNext()
                            }
                        }
                    }
                }
            })
            it.setViewModel(viewModel)
            // observe live data
            observeViewModel()
            loadData()
        }
    }

    private fun observeViewModel() {
        viewModel.timerText.observe(this) {
            mBinding.setTitle(it)
        }
        // A new list resets the counter to 1. enabled becomes true only for a one-question list,
        // because its first page is also its last; a null list leaves enabled unchanged.
        viewModel.questions.observe(this) {
            questionAdapter.replaceData(it)
            mBinding.apply {
                setCount(1)
                if (it != null) {
                    setEnabled(it.size == 1)
                }
            }
        }

        // A non-null info means submission finished. The adapter data goes to EventBus, the completion
        // screen opens with the same arguments, and this activity closes.
        viewModel.practiceInfo.observe(this) {
            it?.let { practiceInfo->
                EventBus.getDefault().postSticky(questionAdapter.data)
                Router.create().openPracticeComplete(title, courseId, resourceId, practiceInfo , redoMode )
                finish()
            }
        }

        // Any error shows the empty-question tip, and confirming it finishes the activity.
        viewModel.errorState.observe(this){
            TipsDialog(context, getStringRes(R.string.practice_empty_question), false, object : TipsDialog.TipsConfirmCallback {
                override fun onConfirm() {
                    finish()
                }
            }).show()
        }
    }

    private fun loadData() {
        viewModel.loadQuestions(courseId,resourceId, isReview = redoMode, nianjiId = nianjiId, xuekeId = xuekeId)
    }

    private fun scrollToNext() {
        questionAdapter.let {
            // It scrolls only when the data is non-null and position is below its size.
            if (it.data?.let { data -> position < data.size } == true) {
                mBinding.recyclerView.smoothScrollToPosition(position + 1)
            }
        }
    }
    private fun scrollToPrevious() {
        // Page 0 has no page before it.
        if (position>0) {
            mBinding.recyclerView.smoothScrollToPosition(position - 1)
        }
    }

    /**
     * The view model is flagged while the activity is paused, and onResume clears the flag.
     */
    override fun onPause() {
        super.onPause()
        viewModel.finished = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.finished = false
    }
    override fun useFocusHandler(): Boolean {
        return false
    }

    /**
     * Normal mode sends course and resource ids with the answer JSON, while redo mode sends only
     * the JSON with redoMode true.
     */
    private fun postAnswers(){

        Logger.logDebug("ffffffff","answerListJson=${questionAdapter.toJsonString()}" )
        if (!redoMode){
            viewModel.submitAnswer(courseId, resourceId, questionAdapter.toJsonString())
        }else{
            viewModel.submitAnswer(answerJson = questionAdapter.toJsonString(), isWrong = true)
        }


    }
}
