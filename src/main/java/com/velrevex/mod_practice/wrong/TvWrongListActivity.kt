/*
 * Shows a TV-focused list of wrong-answer questions that can be filtered by grade and subject
 * tags, edited to select and delete items, or redone as practice. initView sets up click handling
 * and binding flags, then calls observeViewModel before the first refreshQuestions, so results
 * from the view model are never missed. Tag emissions open the filter dialog. Its callback stores
 * the chosen ids in gradeId and subjectId and reloads the list. Items removed elsewhere arrive
 * over EventBus and are applied to the adapter and the total count locally.
 */
package com.velrevex.mod_practice.wrong

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityWrongListTvBinding
import com.velrevex.mod_practice.widget.RedoConfirmDialog
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.route.Router
import app.ui.tagfilter.TagFilterDialog
import app.util.AnimationUtil
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TvWrongListActivity : BaseViewBindingActivity<PracticeActivityWrongListTvBinding>(
    R.layout.practice_activity_wrong_list_tv, true
) {
    /**
     * Current filter ids, null until a tag is applied; refreshQuestions and startRedo both read
     * them, so a null id means an unfiltered request.
     */
    var gradeId: String? = null
    var subjectId: String? = null
    /**
     * Tab the filter dialog opens on: 0 for grade, 1 for subject.
     */
    var tabIndex = 0

    /**
     * Built on first use; confirming takes the same route as a direct redo.
     */
    private val redoDialog by lazy {
        RedoConfirmDialog(this, object : RedoConfirmDialog.RedoConfirmCallback {
            override fun onConfirm() {
                startRedo()
            }
        })
    }
    /**
     * Built on the first setupTagPicker call and reads selectedTags at that moment. The callback
     * reloads with the new ids first, then stores the names so the next opening preselects them.
     */
    private val filterDialog by lazy {
        TagFilterDialog(
            this,
            wrongViewModel.selectedTags,
            !ChannelConfig.isGradeCheckPassed(),
            false,
            TagFilterDialog.OnTagFilterListener { gradeTag, subjectTag, _, currentNames ->
                applyTags(gradeTag, subjectTag)
                wrongViewModel.selectedTags = currentNames
            })
    }
    /**
     * Creating the adapter also binds it to rvWrong with a focus-aware vertical layout manager and
     * adds the view model's scroll listener. Any first access must therefore happen after the
     * binding exists.
     */
    private val questionAdapter by lazy {
        val wrongAdapter = WrongListAdapter(this)
        wrongAdapter.apply {
            bindRecyclerView(binding.recyclerView,
                object : FocusLinearLayoutManager(this@TvWrongListActivity.context, LinearLayoutManager.VERTICAL, false) {})
            selectionListener = { setEditMode(true) }
            itemClickListener2 = { question, position ->
                EventBus.getDefault().postSticky(wrongViewModel.getNonDateQuestions())
                Router.create().openWrongDetail(question?.id)
            }
            binding.recyclerView.addOnScrollListener(wrongViewModel.getScrollListener())
        }
    }

    /**
     * The view model comes from NewInstanceFactory on this activity, so it is scoped here. The
     * state observer is registered only once, on first access. State types outside 1–5 are
     * ignored.
     */
    private val wrongViewModel : WrongViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val model = ViewModelProvider(this, factory).get(WrongViewModel::class.java)
        model.application = application
        // Maps the view model's UI state to the matching page feedback
        model.uiState.observe(this, Observer { state ->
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

    private fun observeViewModel() {
        // Every tag emission opens the picker, so the dialog appears each time tags are loaded.
        wrongViewModel.tagLiveData.observe(this, {
            setupTagPicker()
        })
        wrongViewModel.questionsLiveData.observe(this, QuestionListObserver())
        // Only a true result is handled, which shows the success toast and leaves edit selection.
        wrongViewModel.resultLiveData.observe(this, {
            if (it) {
                showErrorToast(getStringRes(R.string.practice_del_success))
                clearSelection()
                refreshQuestions() // 直接刷新列表
            }
        })

    }
    fun refreshQuestions() {
        // Always requests page 1, so every refresh replaces the list instead of appending to it.
        wrongViewModel.loadQuestionsByTag(1, gradeId, subjectId)
    }
    private fun clearSelection() {
        questionAdapter.clearSelection()
    }

    private fun selectTab(index: Int) {
        // Only resets the filter and records the tab; the picker itself is opened from the
        // tagLiveData observer.
        wrongViewModel.loadGradeList()
        tabIndex = index
    }
    private fun startRedo() {
        Router.create().openPracticeSubject(gradeId, subjectId)
    }
    private fun hasSelection(): Boolean {
        // A null mShowDetail counts as not editing, and null ids count as no selection.
        return binding.mShowDetail == true && questionAdapter.getSelectedIds()?.isNotEmpty() == true
    }

    private fun applyTags(gradeTag: ChainTag?, subjectTag: ChainTag?) {
        // A null tag blanks the label and clears the matching id.
        binding.tvGrade.text = gradeTag?.getName()
        binding.tvSubject.text = subjectTag?.getName()
        gradeId = gradeTag?.id
        subjectId = subjectTag?.id
        refreshQuestions()
    }

    private fun setupTagPicker() {
        filterDialog.setCurrentTab(tabIndex)
        filterDialog.setInitialNames(wrongViewModel.selectedTags)
        filterDialog.showWithTags(wrongViewModel.tagLiveData.value)
    }

    private fun setEditMode(edit: Boolean) {
        // The manager label is computed only here. With a selection it reads remove; in edit mode
        // without one it reads cancel; otherwise it shows the manager text. Callers must call this
        // again to update the label after the selection changes.
        questionAdapter.multipleMode = edit
        binding.setShowDetail(questionAdapter.multipleMode)
        binding.tvManager.text = if (questionAdapter.multipleMode) if (hasSelection()) getStringRes(R.string.practice_remove) else getStringRes(R.string.common_cancel) else getStringRes(R.string.practice_wrong_question_manager)

        // Leaving edit mode drops any selected ids so they cannot be deleted later.
        if (binding.mShowDetail == false) {
            clearSelection()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registered before any view work, so removal events are handled for the page's whole
        // lifetime.
        registerEventBus()
        binding.apply {

            setOnClick(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.tv_grade -> selectTab(0)
                        R.id.tv_subject -> selectTab(1)
                        R.id.tv_goto -> finish()
                        // A null list does nothing. With 11 items the confirmation dialog is
                        // shown; with 10 or fewer the redo starts at once.
                        R.id.tv_again -> wrongViewModel.getNonDateQuestions()?.let {
                            if (it.size > 10) redoDialog.show() else startRedo()
                        }

                        // With a selection this deletes; the ids are checked again, and the return
                        // leaves onClick. Without a selection it toggles edit mode, so pressing
                        // cancel leaves edit mode.
                        R.id.tv_manager -> if (hasSelection()) {
                            val ids = questionAdapter.getSelectedIds()
                            if (ids.isNullOrEmpty()) {
                                showErrorToast(getStringRes(R.string.practice_please_select_first))
                                return
                            }
                            wrongViewModel.clearQuestions(ids)
                        } else setEditMode(!questionAdapter.multipleMode)

                        R.id.tv_all_select -> {
                            // Returns the new all-selected state; setEditMode(true) below also
                            // refreshes the manager label.
                            val selected = questionAdapter.toggleSelectAll2()
                            tvAllSelect.text =
                                if (selected) getStringRes(R.string.practice_cancel_select_all) else getStringRes(R.string.practice_select_all)
                            setEditMode(true)
                        }
                    }
                }
            })
            tvGoto.onFocusChangeListener = FocusHighlightListener

            setShowEmpty(false)
            setShowDetail(false)
            setShowNone(false)
            // The notice is shown only while the channel's grade check has not passed.
            setShowGoto(!ChannelConfig.isGradeCheckPassed())
            setViewModel(this@TvWrongListActivity.wrongViewModel)
        }
        observeViewModel()

        refreshQuestions()
    }

    override fun useFocusHandler() = false

    fun isTvPage(): Boolean {
        return true
    }

    fun showStatusBar(): Boolean {
        return false
    }

    /**
     * A single stateless instance that scales the view on focus and back on blur.
     */
    private object FocusHighlightListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            AnimationUtil.scaleView(v, hasFocus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemRemove(question: Question) {
        questionAdapter.removeItem(question)
        // A null total stays null; otherwise, for example, 5 becomes 4.
        wrongViewModel.totalLiveData.value = wrongViewModel.totalLiveData.value?.let { it - 1 }
        binding.setShowEmpty(isEmptyExcludingDates())

        binding.setShowNone(!isEmptyExcludingDates())
    }


    private fun isEmptyExcludingDates(): Boolean {
        // Date rows are headers, so a list holding only dates counts as empty.
        return questionAdapter.data.filterNotNull().filterNot { it.isDate }.isEmpty()
    }


    private inner class QuestionListObserver : Observer<List<Question>?> {
        override fun onChanged(questions: List<Question>?) {
            // Null and empty are treated alike, and the filter labels fall back to the all-grade
            // and all-subject text.
            val isEmpty = questions == null || questions.isEmpty()
            if (isEmpty) {
                binding.tvGrade.text = getString(R.string.practice_all_grade)
                binding.tvSubject.text = getString(R.string.practice_all_subject)
            }
            binding.setShowEmpty(isEmpty)
            if (isEmpty) {
                // UI 状态更新后，再请求焦点
                lifecycleScope.launch {
                    // Waits 300 ms so the empty-state views are bound before focus is requested.
                    delay(300)
                    binding.tvGoto.requestFocus()
                }
            }
            binding.setShowNone(!isEmpty)
            questionAdapter.replaceData(questions)
            // On a first page the list leaves edit mode, then focuses adapter position 1 after 200
            // ms. If that row is not laid out, findViewByPosition gives null and focus is left
            // unchanged.
            if (wrongViewModel.isFirstPage) {
                setEditMode(false)
                lifecycleScope.launch {
                    delay(200)
                    binding.recyclerView.layoutManager?.findViewByPosition(1)?.requestFocus()
                }
            }
        }

    }


}
