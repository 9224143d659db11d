/*
 * Shows the user's wrong questions as a list that can be filtered by grade and subject, switched
 * into a multi-select manager mode for deletion, and redone as a new practice. The ViewModel is
 * created lazily on first access, and at that moment its state stream is wired to the loading,
 * toast, error and empty views. initView then sets the binding flags, observes tags, questions and
 * delete results, and triggers the first page load. Tapping a tab asks the ViewModel for tags, and
 * their arrival opens the filter dialog, whose confirmation stores the grade and subject ids and
 * reloads. Item removals arrive over EventBus, so registration happens first in initView.
 */
package com.velrevex.mod_practice.wrong

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.route.Router
import app.ui.tagfilter.TagFilterDialog
import app.util.ToastUtils
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.bean.qeustion.Question
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityWrongListBinding
import com.velrevex.mod_practice.widget.RedoConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WrongListActivity : BaseViewBindingActivity<PracticeActivityWrongListBinding>(
    R.layout.practice_activity_wrong_list, true
) {

    /**
     * State codes map to the UI: 1 and 2 toggle loading, 3 shows a toast, 4 shows the error view
     * with its extra data, and 5 shows the empty view. Other codes are ignored, and the observer
     * is attached once because the lazy block runs only once.
     */
    internal val viewModel: WrongViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(WrongViewModel::class.java)
        model.application = application
        // 将ViewModel的页面状态分发到当前页面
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

    /**
     * Building the adapter also binds it to the RecyclerView, keeps the select-all icon in step
     * with the adapter's select-all state, and hooks the ViewModel's scroll listener onto the
     * list.
     */
    internal val questionAdapter: WrongListAdapter by lazy {
        WrongListAdapter(this).apply {
            bindRecyclerView(
                mBinding.rvWrong,
                object : LinearLayoutManager(context, VERTICAL, false) {}

            )
            // 全选事件监听
            selectAllListener = { isAll -> mBinding.ivAllSelect.setSelected(isAll) }
            itemClickListener2 = { entity, pos ->
                // 进入错题详情
                EventBus.getDefault().postSticky(viewModel.getNonDateQuestions())
                Router.create().openWrongDetail(entity?.id)
            }
            mBinding.rvWrong.addOnScrollListener(viewModel.getScrollListener())
        }
    }

    internal val redoDialog: RedoConfirmDialog by lazy {
        RedoConfirmDialog(this, object : RedoConfirmDialog.RedoConfirmCallback {
            override fun onConfirm() {
                startRedoPractice()
            }
        })
    }

    // 筛选选择器
    private val filterPicker: TagFilterDialog by lazy {
        // The third argument is true when the grade check fails, matching the showFilter
        // binding flag. On confirm, the labels and ids are updated first, which reloads page 1,
        // and then the chosen names are stored so the dialog can show them when it reopens.
        TagFilterDialog(
            this, viewModel.selectedTags, !ChannelConfig.isGradeCheckPassed(), false,
            object : TagFilterDialog.OnTagFilterListener {
                override fun onFilterConfirmed(
                    grade: ChainTag?,
                    subject: ChainTag?,
                    tag: ChainTag?,
                    selectedNames: Array<String>
                ) {

                    applyTagSelection(grade, subject)
                    viewModel.selectedTags = selectedNames
                }
            })
    }
    /**
     * Both start null, so the first load in initView passes null ids. Only applyTagSelection
     * changes them, and startRedoPractice passes the same pair on.
     */
    private var gradeId: String? = null
    private var subjectId: String? = null

    // 当前选中的筛选Tab（0=年级，1=学科）
    private var tabIndex: Int = 0

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化EventBus
        registerEventBus()

        // 初始化绑定
        mBinding.onClick = ClickHandler(mBinding, this)

        // Neither the empty view nor the data view shows, and manager mode stays off, until the
        // first list result arrives.
        mBinding.empty = false
        mBinding.managerMode = false
        mBinding.hasData = false
        mBinding.showFilter = !ChannelConfig.isGradeCheckPassed()
        mBinding.viewModel = viewModel
        observeViewModel()
        loadWrongQuestions()
    }

    private fun loadWrongQuestions() {
        // Always asks for page 1 with the current ids, so filter changes and successful deletions
        // restart the list from the top.
        viewModel.loadQuestionsByFilter(
            1, gradeId, subjectId
        )
    }

    private fun observeViewModel() {
        // Tags数据观察
        viewModel.tagLiveData.observe(this,
            Observer { allTags -> setupFilterPicker() })

        // 问题列表观察
        viewModel.questionsLiveData.observe(this, Observer { questions ->
            val isEmpty = questions == null || questions.isEmpty()
            mBinding.empty = isEmpty
            mBinding.hasData = !isEmpty
            if (isEmpty) {
                mBinding.managerMode = false
            }
            questionAdapter.replaceData(questions)
            if (viewModel.isFirstPage) {
                setManagerMode(false)
            }
        })

        // 删除结果观察
        viewModel.resultLiveData.observe(this, Observer { result ->
            if (result) {
                showErrorToast(getStringRes(R.string.practice_del_success))
                // 清空选中状态
                clearSelection()
                // 刷新列表
                loadWrongQuestions()
            }
        })
    }


    /**
     * 应用标签选择到UI
     */
    private fun applyTagSelection(grade: ChainTag?, subject: ChainTag?) {
        mBinding.apply {
            tvGrade.text = grade?.getName()
            tvSubject.text = subject?.getName()
            gradeId = grade?.id
            subjectId = subject?.id
            loadWrongQuestions()
        }
    }


    /**
     * 设置筛选选择器
     */
    private fun setupFilterPicker() {
        // Runs every time tags arrive, so each tag load reopens the dialog on the last tapped tab
        // with the names chosen before.
        filterPicker.setCurrentTab(tabIndex)
        filterPicker.setInitialNames(viewModel.selectedTags)
        filterPicker.showWithTags(viewModel.tagLiveData.value)
    }


    // 管理模式处理
    internal fun setManagerMode(isManagerMode: Boolean) {
        // The adapter's flag is set first and then read back for the label and the binding, so the
        // UI follows the adapter. Leaving manager mode clears the selection and the select-all
        // icon.
        questionAdapter.multipleMode = isManagerMode
        mBinding.apply {
            tvManager.text =
                if (questionAdapter.multipleMode) getStringRes(R.string.common_cancel)
                else getStringRes(R.string.practice_wrong_question_manager)
            this.managerMode = questionAdapter.multipleMode
            if (this.managerMode == false) {
                clearSelection()
            }
        }
    }


    internal fun startRedoPractice() {
        Router.create().openPracticeSubject(gradeId, subjectId)
    }


    /**
     * EventBus事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemRemove(entity: Question) {
        // Removes the item locally instead of reloading, then lowers the total by one if a total
        // is known; a null total stays null. The empty state is set when only date rows remain.
        // For example, removing the last question under a date leaves just its date row, so
        // empty becomes true.
        questionAdapter.removeItem(entity)
        viewModel.totalLiveData.value = viewModel.totalLiveData.value?.let { it - 1 }
        mBinding.empty = isAllDateItems
    }

    //是不是只有日期item
    private val isAllDateItems: Boolean
        get() {
            return questionAdapter.data.count { it != null && !it.isDate } == 0
        }

    private fun clearSelection() {
        questionAdapter.clearSelection()
        mBinding.ivAllSelect.isSelected = false
    }

    /**
     * Only records the tab here. The dialog opens later, when tagLiveData emits and
     * setupFilterPicker reads tabIndex.
     */
    fun onTabSelected(position: Int) {
        viewModel.loadAllTags()
        tabIndex = position
    }

}
