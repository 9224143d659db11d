/*
 * Shows the user's wrong-answer questions filtered by grade and subject, and lets them open a
 * question, redo practice, or select and delete questions. A lazily created view model loads the
 * questions and tags and reports progress through LiveData, and this activity observes those
 * streams to fill the adapter and the filter dialog. The grade and subject chosen in the filter
 * dialog are kept in gradeId and subjectId and reused by every reload and by redo. Question
 * removals from other screens arrive over EventBus and are applied to the adapter directly.
 */
package com.velrevex.mod_practice.wrong

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.channel.ChannelConfig
import app.ads.getStringRes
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

/**
 * 错题列表
 */
class WrongListActivity2 : BaseViewBindingActivity<PracticeActivityWrongListBinding>(
    R.layout.practice_activity_wrong_list, true
) {
    //region 定义字段
    //数据操作类
    private val viewModel by lazy {
        // The first access builds the view model and subscribes to uiState, so the dialog and
        // toast reactions exist only once something touches viewModel; initView does that early by
        // binding it.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[WrongViewModel::class.java].apply {
            // NewInstanceFactory uses a no-argument constructor, so the application has to be
            // assigned after creation.
            application = this@WrongListActivity2.application
            uiState.observe(this@WrongListActivity2) { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showToast(this@WrongListActivity2, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }

    /**
     * Both ids are set only by onGradeSubjectChanged and stay null until a filter is confirmed;
     * every loadQuestions and startRedo passes them on.
     */
    private var gradeId: String? = null
    private var subjectId: String? = null
    //endregion

    //region 定义一个初始化页面控制器的标签
    //当前页面正在选择哪一个筛选(值为0时是年级选择)
    private var tabIndex = 0
    //endregion

    //region 弹窗与适配器
    //重做确认弹窗
    private val redoDialog by lazy {
        // Confirming runs the same redo path as the direct branch for short lists.
        RedoConfirmDialog(this, object : RedoConfirmDialog.RedoConfirmCallback {
            override fun onConfirm() {
                startRedo()
            }
        })
    }

    //筛选弹窗
    private val filterDialog by lazy {
        // Built once, so the selected tags passed here are only the initial ones; later selections
        // reach it through initialNames in bindFilterDialog.
        TagFilterDialog(
            this, viewModel.selectedTags, !ChannelConfig.isGradeCheckPassed, false,
            object : TagFilterDialog.OnTagFilterListener {
                override fun onFilterConfirmed(
                    grade: ChainTag?,
                    subject: ChainTag?,
                    type: ChainTag?,
                    selectedContent: Array<String>
                ) {
                    //切换年级或科目
                    onGradeSubjectChanged(grade, subject)
                    // Saved after the reload is started, so the next time the dialog is opened it
                    // preselects these names.
                    viewModel.selectedTags = selectedContent
                }
            }
        )
    }

    //适配器
    private val questionAdapter by lazy {
        // Being lazy, binding the RecyclerView and adding the scroll listener happen exactly once,
        // on the first use of the adapter.
        WrongListAdapter(this).apply {
            //绑定RecyclerView
            bindRecyclerView(
                mBinding.rvWrong,
                object : LinearLayoutManager(this@WrongListActivity2.context, LinearLayoutManager.VERTICAL, false) {}
            )
            //设置多列表时的切换全选监听
            selectAllListener = {
                mBinding.ivAllSelect.isSelected = it
            }
            //设置点击事件
            itemClickListener2 = { question, _ ->
                //传递数据并打开详情页
                EventBus.getDefault()
                    .postSticky(viewModel.getNonDateQuestions())
                Router.create().openWrongDetail(question?.id)
            }

            //添加滚动监听
            mBinding.rvWrong.addOnScrollListener(viewModel.getScrollListener())
        }
    }
    //endregion

    //region 重写父类方法
    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return false
    }
    //endregion

    //region 定义View点击事件的处理类
    /** 点击事件处理 */
    class ButtonClickListener(
        private val bind: PracticeActivityWrongListBinding,
        private val activity: WrongListActivity2
    ) : View.OnClickListener {
        /**
         * Tab clicks only request tags; the filter dialog opens later, when tagLiveData emits.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tv_grade -> activity.selectTab(0)
                R.id.tv_subject -> activity.selectTab(1)
                R.id.tv_goto -> activity.finish()
                // 重新做题、提示做题数量
                R.id.tv_again -> {
                    val questions = activity.viewModel.getNonDateQuestions()
                    questions?.run {
                        // More than ten questions asks for confirmation first, so 11 shows the
                        // dialog while 10 starts at once; a null list does nothing.
                        if (size > 10) {
                            activity.redoDialog.show()
                        } else {
                            activity.startRedo()
                        }
                    }
                }
                // 多列表管理
                R.id.tv_manager -> activity.setManagerMode(!activity.questionAdapter.multipleMode)
                // 全选
                R.id.iv_all_select, R.id.tv_all_select -> {
                    // The icon is flipped here while the adapter decides on its own whether to
                    // select all or clear, based on its selected count.
                    bind.ivAllSelect.isSelected = !bind.ivAllSelect.isSelected
                    activity.questionAdapter.toggleSelectAll2()
                }
                // 删除
                R.id.tv_remove -> {
                    val ids: String? = activity.questionAdapter.getSelectedIds()
                    // A null or empty id string shows a prompt and sends no delete request.
                    if (ids.isNullOrEmpty()) {
                        activity.showErrorToast(getStringRes(R.string.practice_please_select_first))
                        return
                    }
                    // The outcome comes back through resultLiveData, which clears the selection
                    // and reloads.
                    activity.viewModel.clearQuestions(ids)
                }
            }
        }
    }
    //endregion

    //region 定义方法

    /**
     * 加载问题列表
     */
    private fun loadQuestions() {
        // Always requests with 1 as the first argument, so every reload starts over with the
        // current grade and subject ids.
        viewModel.loadQuestionsByTag(
            1,
            gradeId,
            subjectId
        )
    }

    /**
     * 观察数据变化
     */
    private fun observeViewModel() {
        //观察新筛选数据到达
        viewModel.tagLiveData.observe(this) {
            //同步更新筛选弹窗数据
            bindFilterDialog()
        }
        //观察筛选后的问题列表
        viewModel.questionsLiveData.observe(this) {
            // An empty result resets both filter labels to their "all" texts.
            val isEmpty = it.isNullOrEmpty()
            if (isEmpty) {
                //初始化筛选标签显示
                mBinding.tvGrade.text = getString(R.string.practice_all_grade)
                mBinding.tvSubject.text = getString(R.string.practice_all_subject)
            }
            //显示空数据引导图/显示管理按钮
            mBinding.empty = isEmpty
            mBinding.hasData = !isEmpty
            //数据绑定
            questionAdapter.replaceData(it)

            // Manager mode is left only when the first page arrives; the selection is cleared on
            // every emission because selected positions belong to the replaced list.
            if (viewModel.isFirstPage) {
                setManagerMode(false)
            }
            clearSelection()
        }
        //观察数据操作结果
        viewModel.resultLiveData.observe(this) {
            // Only a true result shows the success toast, clears the selection and reloads; false
            // is ignored.
            if (it) {
                //显示提示
                showErrorToast(getStringRes(R.string.practice_del_success))
                //清除选择状态
                clearSelection()
                //刷新数据
                loadQuestions()
            }
        }
    }

    /**
     * 切换年级或者科目事件
     */
    private fun onGradeSubjectChanged(
        grade: ChainTag?,
        subject: ChainTag?,
    ) {
        // A null tag clears its label and its id, which widens the next query.
        mBinding.tvGrade.text = grade?.getName()
        mBinding.tvSubject.text = subject?.getName()
        gradeId = grade?.id
        subjectId = subject?.id
        loadQuestions()
    }

    /**
     * 初始化/更新筛选弹窗数据
     */
    private fun bindFilterDialog() {
        //设置当前的标签页
        filterDialog.currentTab = tabIndex
        //设置初始选择
        filterDialog.initialNames = viewModel.selectedTags
        // Called on every tag emission, so each loadGradeList from selectTab ends up opening the
        // dialog with fresh tags.
        filterDialog.showWithTags(viewModel.tagLiveData.value)
    }

    //切换管理模式，入参：是否进入多列表管理模式
    private fun setManagerMode(manager: Boolean) {
        //设置多列表模式
        questionAdapter.multipleMode = manager
        //更新按钮
        mBinding.tvManager.text = if (questionAdapter.multipleMode) getStringRes(R.string.common_cancel) else getStringRes(R.string.practice_wrong_question_manager)
        //切换底部布局
        mBinding.managerMode = questionAdapter.multipleMode
        // Leaving manager mode also drops any selection, so hidden checkboxes keep no stale state.
        if (mBinding.managerMode == false) {
            //清除已选
            clearSelection()
        }
    }

    /**
     * 开始重做选中的问题
     */
    private fun startRedo() {
        // Redo opens subject practice for the current grade and subject ids and does not pass the
        // selected rows.
        Router.create().openPracticeSubject(gradeId, subjectId)
    }

    /**
     * Observers are attached before the first load so its results are delivered to them;
     * registering with EventBus enables onItemRemove.
     */
    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        mBinding.onClick = ButtonClickListener(mBinding, this)
        mBinding.empty = false
        mBinding.managerMode = false
        mBinding.hasData = false
        mBinding.showFilter = !ChannelConfig.isGradeCheckPassed
        mBinding.viewModel = viewModel

        //观察数据
        observeViewModel()
        //加载数据
        loadQuestions()
    }
    //endregion

    //region 一些被动接受的数据，事件、广播
    /**
     * 接收问题移除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onItemRemove(question: Question) {
        //移除列表中的对应数据
        questionAdapter.removeItem(question)
        //同步更新总数
        viewModel.totalLiveData.value = viewModel.totalLiveData.value?.minus(1)
        //更新ui
        mBinding.empty = hasNoQuestions()
        // Both flags are recomputed from the adapter after the removal, so deleting the last real
        // question shows the empty view even if date rows remain.
        mBinding.hasData = !hasNoQuestions()
    }

    /**
     * 检查数据列表是否已经不存在问题
     */
    private fun hasNoQuestions(): Boolean {
        // Null and date rows are ignored, so a list holding only date headers counts as empty.
        return questionAdapter.data.filterNotNull()
            .filter { !it.isDate }
            .isEmpty()
    }
    //endregion

    //region 一些整理的函数，方便在代码结构中统一管理
    /**
     * 清除选择列表
     */
    private fun clearSelection() {
        // Clears the adapter's selected positions and resets the select-all icon together.
        questionAdapter.clearSelection()
        mBinding.ivAllSelect.isSelected = false
    }

    /**
     * 点击年级或者科目选择
     */
    private fun selectTab(index: Int) {
        //重新加载标签
        viewModel.loadGradeList()
        // bindFilterDialog reads tabIndex to choose the dialog's opening tab.
        tabIndex = index
    }
    //endregion
}
