/*
 * Shows a teacher's detail page, with labels in a fixed horizontal row and courses in a grid, both
 * fed by LiveData from TeacherDetailViewModel. initView starts the first load and observes the
 * view model. The adapters and the grid layout are built lazily. The first course page sets
 * isFinshTeacherList, which layoutConfig and courseAdapter each read once, and reaching the bottom
 * of the scroll view loads the next page while more remain.
 */
package com.velrevex.mod.teacher.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.ItemClickListener
import app.ads.getDimension2
import app.route.Router
import app.dialog.state.DialogState
import base.lib.core.util.GridColumnConfig
import app.util.ScreenUtils2
import app.util.ToastUtils
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Course
import com.velrevex.common.bean.TeacherDetail
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.teacher.R
import com.velrevex.mod.teacher.databinding.TeacherActivityDetailBinding
import com.velrevex.mod.teacher.ui.detail.adapter.TeacherCourseAdapter
import com.velrevex.mod.teacher.ui.detail.adapter.TeacherLabelAdapter

class TeacherDetailActivity :
    BaseViewBindingActivity<TeacherActivityDetailBinding>(R.layout.teacher_activity_detail) {

    /**
     * Filled from the intent extra "id" by the ARouter injector; a null value is passed on to
     * loadPage and toggleFollow as it is.
     */
    @JvmField
    var teacherId: String? = null

    /**
     * Must be set before courseAdapter is first read, because layoutConfig and courseAdapter
     * capture it once.
     */
    private var isFinshTeacherList = false


    /**
     * NewInstanceFactory cannot pass the Application, so initApplication supplies it after
     * creation; the uiState observer is registered once, on first access.
     */
    private val viewModel: TeacherDetailViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = application
        val model = ViewModelProvider(this, factory).get(TeacherDetailViewModel::class.java)
        model.setApplication(app)
        // Reflects the view model's UI state on this screen
        model.uiState.observe(this, Observer<DialogState> { state ->
            when (state.state) {
                // Codes 1 and 2 show and hide loading, 3 toasts, 4 shows the error view and 5 the
                // empty view; other codes are ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        })
        model
    }

    private val labelAdapter: TeacherLabelAdapter by lazy {
        val adapter = TeacherLabelAdapter(this)

        // Scrolling is disabled so the label row stays fixed.
        val layoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean = false
        }
        this@TeacherDetailActivity.mBinding.labelList.layoutManager = layoutManager
        this@TeacherDetailActivity.mBinding.labelList.adapter = adapter

        adapter
    }

    private val layoutConfig: GridColumnConfig by lazy {
        val horSpace: Float
        val cardWidth: Int
        val cardHeight: Int
        // With the flag, cards are 240 wide and 205 high on screens wider than 1920 px, otherwise
        // 185; without it, 177 by 282.
        if (isFinshTeacherList) {
            horSpace = getDimension2(R.dimen.qb_px_220)
            cardWidth = 240
            val remainWidth =
                if (ScreenUtils2.getScreenWidth(context) > 1920) 205 else 185
            cardHeight = remainWidth
        } else {
            horSpace = getDimension2(R.dimen.qb_px_177)
            cardWidth = 177
            cardHeight = 282
        }
        // Usable width excludes padding, e.g. 1800 wide with 60 on each side gives 1680.
        val realWidth = mBinding.courseList.run {
            width.toFloat() - paddingStart - paddingEnd
        }
        GridColumnConfig(realWidth, 1184, horSpace, cardWidth, cardHeight, 24)
    }

    /**
     * First read inside the courseListData observer, after the flag is set from that page.
     */
    private val courseAdapter: TeacherCourseAdapter by lazy {
        val adapter = TeacherCourseAdapter(
            this,
            layoutConfig.itemWidth,
            isFinshTeacherList
        )
        this.mBinding.courseList.also { list ->
            val margin = getDimension2(R.dimen.qb_px_24)
            list.addItemDecoration(GridItemDecoration(margin, margin))
            adapter.bindRecyclerView(
                list,
                object : FocusGridLayoutManager(
                    context,
                    if (layoutConfig.columnCount > 0) {
                        layoutConfig.columnCount
                    } else {
                        6
                    }
                ) {
                    // All rows are laid out inside the NestedScrollView, so the outer view scrolls
                    // and its listener drives paging.
                    override fun canScrollVertically(): Boolean = false
                }
            )
        }
        adapter.setOnItemClickListener(CourseClickListener)
        adapter
    }

    override fun shouldAddBackButton(): Boolean = true

    override fun useFocusHandler(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setViewModel(viewModel)
        viewModel.loadPage(this.teacherId)

        viewModel.detailData.observe(
            this,
            Observer<TeacherDetail> {
                labelAdapter.replaceData(it?.labels)
            }
        )

        viewModel.courseListData.observe(
            this,
            Observer<List<Course>> {
                // Only the first item of the first page decides the flag; the list must not be
                // null.
                if (it!!.isNotEmpty() && viewModel.isFirstPage() && null != it[0]) {
                    isFinshTeacherList = it[0].isYgResource || it[0].isZclResource
                }
                courseAdapter.updateData(it, viewModel.isFirstPage())
            }
        )

        mBinding.setOnFollowClick(View.OnClickListener {
            viewModel.toggleFollow(teacherId)
        })

        mBinding.scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // At the bottom, where scrollY equals content height minus viewport height (e.g.
                // 3000 − 1080 = 1920), the next page loads only if more remain.
                if (viewModel.isHasMore()) {
                    viewModel.loadPage(teacherId, targetPage = viewModel.getNextPage())
                }
            }
        }
    }

    /**
     * Holds no activity reference and ignores a null item; audio courses open through
     * openRadioOrCourse and others through openPlayerMode.
     */
    private object CourseClickListener : ItemClickListener<Course> {
        override fun onItemClick(item: Course?, position: Int) {
            item?.also {
                if (it.isAudioType) {
                    Router.create().openRadioOrCourse(it.courseId, it.isZclResource)
                } else {
                    Router.create().openPlayerMode(it.courseId, it.isZclResource)
                }
            }
        }
    }
}
