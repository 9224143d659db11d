/*
 * Shows a horizontal list of wrong questions, fills it from a sticky EventBus post, and scrolls to
 * the question whose id equals questionId. The viewModel turns uiState codes into dialogs and
 * toasts. The adapter's remove callback records currentQuestion and asks the viewModel to clear
 * it. When resultLiveData later reports true, that same question is posted on EventBus and removed
 * from the adapter, and the empty group is shown once no data remains.
 */
package com.velrevex.mod_practice.wrong

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.ads.getStringRes
import app.route.Router
import app.util.ToastUtils
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.base.CompleteAdapter2
import com.velrevex.mod_practice.databinding.PracticeActivityWrongQuestionDetailBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 错题详情页
 */
class WrongDetailActivity : BaseViewBindingActivity<PracticeActivityWrongQuestionDetailBinding>(R.layout.practice_activity_wrong_question_detail,
    true
) {
    /**
     * Set from the "id" intent extra by the injector. A null or unmatched id leaves the list at
     * position 0.
     */
    @JvmField
    var questionId: String? = null

    /**
     * Because this is lazy, the uiState observer is attached once, on first access.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WrongViewModel::class.java)
            .apply {
                setApplication(this@WrongDetailActivity.application)

                uiState.observe(this@WrongDetailActivity, Observer {
                    // 1 show loading, 2 hide loading, 3 error toast, 4 failure, 5 login confirm
                    when (it.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.showToast(this@WrongDetailActivity, it.message)
                        4 -> showFailureDialog(it.message, it.failure)
                        5 -> showLoginConfirm(it.message)
                    }
                })
            }
    }

    /**
     * The first access binds the adapter to rvAnswer, so the list is wired up when
     * onGetWrongQuestionList first calls replaceData.
     */
    private val adapter: CompleteAdapter2 by lazy {
        CompleteAdapter2(context = this, reportMode = true)
            .apply {
                mBinding.recyclerView
                    .also {
                        bindRecyclerView(it, FocusLinearLayoutManager(this@WrongDetailActivity.context, RecyclerView.HORIZONTAL, false))

                        // One-page snapping is used only when isDebug() is false. The other branch
                        // moves focus by hand further down.
                        if (!ChannelConfig.isDebug()) {
                            PagerSnapHelper().attachToRecyclerView(it)
                        }
                    }
                // currentQuestion must be stored before the request, because the resultLiveData
                // observer reads it to know what to post and remove.
                removeListener = {
                    currentQuestion = it
                    viewModel.clearQuestions(it?.id)
                }

                feedbackListener = {
                    Router.create().openPracticeFeedback(it)
                }
            }
    }

    private var currentQuestion: Question? = null

    override fun shouldAddBackButton() = true

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()

        mBinding.tvGoto.setOnClickListener {
            finish()
        }

        viewModel.resultLiveData.observe(this, Observer {
            // A false result is ignored, and the list stays unchanged.
            if (it) {
                showErrorToast(getStringRes(R.string.practice_del_success))
                EventBus.getDefault().post(currentQuestion)

                adapter.removeItem(currentQuestion)

                // For example, deleting the only remaining question empties data and reveals
                // groupEmpty.
                if (adapter.data.isNullOrEmpty()) {
                    mBinding.groupEmpty.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Because the subscription is sticky, a list posted before registerEventBus ran is still
     * delivered here on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetWrongQuestionList(questionList: List<Question?>) {
        // The delays run in lifecycleScope, so they are cancelled if the activity is destroyed.
        lifecycleScope.launch {
            showLoadingDialog()
            delay(350)

            adapter.replaceData(questionList)
            dismissLoadingDialog()

            // The last match wins. With ids [a, b, a] and questionId a, position is 2. With no
            // match, it stays 0.
            var position = 0
            questionList.forEachIndexed { index, question ->
                if (question?.id == questionId) {
                    position = index
                }
            }

            mBinding.recyclerView.scrollToPosition(position)

            // The view is looked up after 200 ms. If it is not laid out by then,
            // findViewByPosition returns null and nothing gets focus.
            if (ChannelConfig.isDebug()) {
                lifecycleScope.launch {
                    delay(200)
                    mBinding.recyclerView.layoutManager?.findViewByPosition(position)?.requestFocus()
                }
            }
        }
    }
}
