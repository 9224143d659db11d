/*
 * Shows a grid of textbook courses that can be filtered by grade, subject and edition and added
 * after a confirm dialog. Startup runs as a chain: initView subscribes to the ViewModel and
 * requests tags, the tag observer stores them and requests courses, and the course observer feeds
 * the adapter, whose lazy creation wires up the RecyclerView on first use. The filter dialog
 * receives the cached tags and the three-slot selectedContent, and on confirm it updates the
 * header labels and reloads courses. A successful add returns RESULT_OK and closes the screen.
 */
package com.velrevex.mod_practice.textbook

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.ChainTag
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityTextbookBinding
import com.velrevex.mod_practice.widget.OperateConfirmDialog
import app.channel.ChannelConfig
import base.lib.core.ext.getDimension
import app.ui.tagfilter.TagFilterDialog
import base.lib.core.util.GridColumnConfig
import app.util.ToastUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TextbookActivity : BaseViewBindingActivity<PracticeActivityTextbookBinding>(
    R.layout.practice_activity_textbook,
    true
) {

    // ViewModel
    private val viewModel: TextbookViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[TextbookViewModel::class.java].apply {
            setApplication(this@TextbookActivity.application)
            // The observer is attached when the ViewModel is first accessed. State 1 shows and 2
            // hides the loading dialog, 3 shows a toast, 4 shows an error dialog and 5 shows a
            // login prompt; any other code is ignored.
            uiState.observe(this@TextbookActivity) { state ->
                when (state.state) {
                    1 -> showLoadingDialog()
                    2 -> dismissLoadingDialog()
                    3 -> ToastUtils.showToast(this@TextbookActivity, state.message)
                    4 -> showFailureDialog(state.message, state.failure)
                    5 -> showLoginConfirm(state.message)
                }
            }
        }
    }


    // 标签
    var selectedContent = arrayOf("", "", "")
    /**
     * Filled by the tagsData observer and handed to every filter dialog; it stays empty until tags
     * first arrive.
     */
    private var chainTags: List<ChainTag> = ArrayList()

    // 适配器
    private val textbookAdapter: TextbookAdapter by lazy {
        // Built on first access, which happens in the course observer, so the decoration, scroll
        // listener and layout manager are attached to rvTextbook exactly once.
        TextbookAdapter(
            this,
            itemSpacing = gridConfig.itemHeight,
        ).apply {
            mBinding.rvTextbook.addItemDecoration(
                GridItemDecoration(
                    getDimension(R.dimen.qb_px_24),
                    getDimension(R.dimen.qb_px_24)
                )
            )
            mBinding.rvTextbook.addOnScrollListener(viewModel.getScrollListener())

            // The column count comes from gridConfig and falls back to 5 when recommendRow()
            // returns zero or less.
            bindRecyclerView(mBinding.rvTextbook, object : FocusGridLayoutManager(
                this@TextbookActivity.context,
                if (gridConfig.columnCount > 0) gridConfig.columnCount else 5
            ) {
                // Always reports that vertical scrolling is possible, whatever the base layout
                // manager would decide.
                override fun canScrollVertically(): Boolean = true
            })

            // 设置点击监听
            setOnItemClickListener { course, _ ->
                course?.let {
                    OperateConfirmDialog(this@TextbookActivity, course, course.courseId, object :
                        OperateConfirmDialog.OnOperateConfirmListener {
                        override fun onConfirm(courseId: String?) {
                            // Uses the clicked course's id and ignores the id passed to the
                            // callback.
                            viewModel.collectCourse(course.courseId!!)
                        }
                    }).show()
                }
            }
        }
    }

    // 网格配置
    val gridConfig: GridColumnConfig by lazy {
        // Measured once, at first access, from rvTextbook's width minus its start and end padding.
        // Later size changes do not update it.
        val availableWidth =
            mBinding.rvTextbook.width.toFloat() - mBinding.rvTextbook.paddingStart - mBinding.rvTextbook.paddingEnd
        GridColumnConfig(availableWidth, 1160, getDimension(R.dimen.qb_px_180), 208, 316, 16)

    }

    override fun shouldAddBackButton(): Boolean = true
    override fun useFocusHandler(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        // 设置点击事件
        mBinding.setOnClick(View.OnClickListener {
            // Each header view opens the same dialog on a different tab: 0 for grade, 1 for
            // subject, 2 for edition.
            when (it.id) {
                R.id.tv_grade -> showFilterDialog(0)
                R.id.tv_subject -> showFilterDialog(1)
                R.id.tv_edition -> showFilterDialog(2)
            }

        })
        // 初始化数据
        mBinding.setFlagTwo(!ChannelConfig.isGradeCheckPassed())
        // The observers must be registered before loadChainTags, because the tag result is what
        // starts the first course load.
        observeViewModel()
        viewModel.loadChainTags()
    }

    // 格式化标签
    private fun formatTagLabel(tag: ChainTag, suffix: String): String? {
        // Only the catch-all tag gets a suffix. For example, "全部" with "年级" becomes "全部年级", while
        // any other name is shown unchanged.
        return if (tag.autoName == "全部") "${tag.autoName}$suffix" else tag.autoName
    }

    // 观察状态
    private fun observeViewModel() {
        // 标签数据观察
        viewModel.tagsData.observe(this) { tags ->
            chainTags = tags
            // Every tag delivery reloads courses with the default arguments.
            viewModel.loadCourses()
        }

        // 课程数据观察
        viewModel.coursesData.observe(this) { courses ->
            textbookAdapter.updateData(courses, viewModel.isFirstPage)
            // flagOne tells the layout that the course list is null or empty.
            mBinding.setFlagOne(courses.isNullOrEmpty())
            // 首页数据延迟滚动到顶部
            if (viewModel.isFirstPage) {
                // Runs after a 200 ms pause on lifecycleScope, so it is dropped if the activity is
                // destroyed first. Only first-page results reset the scroll position; later pages
                // keep it.
                lifecycleScope.launch {
                    delay(200)
                    mBinding.rvTextbook.layoutManager?.scrollToPosition(0)
                }
            }
        }

        // 添加完成观察
        viewModel.courseAddedData.observe(this) { success ->
            if (success) {
                // The caller learns of the add through RESULT_OK, and the screen closes only on
                // success.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // 筛选对话框
    private fun showFilterDialog(tabIndex: Int) {
        // A new dialog is built on every tap and seeded with the current selectedContent and the
        // cached chainTags. The grade-check flag is the same value used for flagTwo.
        TagFilterDialog(
            this,
            selectedContent,
            !ChannelConfig.isGradeCheckPassed(),
            true,
            object : TagFilterDialog.OnTagFilterListener {
                override fun onFilterConfirmed(
                    gradeTag: ChainTag?,
                    subjectTag: ChainTag?,
                    editionTag: ChainTag?,
                    selectedContent: Array<String>
                ) {
                    // 更新标签显示
                    updateTagLabels(gradeTag, subjectTag, editionTag)

                    // 保存当前选择内容
                    this@TextbookActivity.selectedContent = selectedContent

                    // 加载新数据
                    viewModel.loadCourses(
                        1,
                        gradeTag?.id,
                        subjectTag?.id,
                        editionTag?.id
                    )
                }
            }
        ).apply {
            // The tab is set before showing, so the dialog opens on the tapped category.
            setCurrentTab(tabIndex)
            showWithTags(chainTags)
        }
    }

    // 更新标签显示
    private fun updateTagLabels(gradeTag: ChainTag?, subjectTag: ChainTag?, editionTag: ChainTag?) {
        // A null tag clears the matching label.
        mBinding.tvGrade.text = gradeTag?.let { formatTagLabel(it, "年级") }
        mBinding.tvSubject.text = subjectTag?.let { formatTagLabel(it, "科目") }
        mBinding.tvEdition.text = editionTag?.let { formatTagLabel(it, "版本") }
    }

}
