/*
 * Shows a teacher's detail page on TV, with a horizontal row of labels, a paged grid of courses
 * and a follow button. initView hands the binding the view model, starts the first page load and
 * observes the detail and course LiveData; reaching the end of the grid asks for the next page.
 * The adapters and the grid sizing are lazy, so they are built on first use and capture ygResource
 * at that moment, which the first course page sets. When focus moves up from the grid, the top
 * panel slides back in; when focus lands on layout_content, the panel slides up out of view.
 */
package com.velrevex.mod.teacher.ui.detail

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Course
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.MultiTypeOffsetGridLayoutManager
import com.velrevex.mod.teacher.R
import com.velrevex.mod.teacher.databinding.TeacherActivityDetailTvBinding
import com.velrevex.mod.teacher.ui.detail.adapter.TeacherCourseAdapter
import com.velrevex.mod.teacher.ui.detail.adapter.TeacherLabelAdapter
import app.ads.getDimension2
import app.channel.ChannelConfig
import app.focus.FocusHandlerManager
import app.route.Router
import app.ui.focus.search.FocusSearcher
import base.lib.core.util.GridColumnConfig
import app.util.ToastUtils
import focus.info.FocusInfo
import app.base.common.adapter.binding.callback.ItemClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TeacherDetailTVActivity : BaseViewBindingActivity<TeacherActivityDetailTvBinding>(R.layout.teacher_activity_detail_tv) {

    @Autowired(name = "id")
    @JvmField
    var teacherId: String? = null

    /**
     * Becomes true once the panel has slid out, so onFocusChanged does not start the slide-out
     * again.
     */
    private var contentHidden: Boolean = false
    private var hideJob: Job? = null
    /**
     * Set from the first item of the first course page; courseSpec and courseAdapter read it only
     * once, when they are built.
     */
    private var ygResource = false

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    private val labelAdapter: TeacherLabelAdapter by lazy {
        val adapter = TeacherLabelAdapter(this)
        binding.labelList.run {
            // This layout manager refuses horizontal scrolling, so the label row never scrolls.
            layoutManager = object : LinearLayoutManager(this@TeacherDetailTVActivity, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            this.adapter = adapter
        }
        adapter
    }
    /**
     * Uses the grid's inner width (width minus start and end padding), read once on first access,
     * plus size values that depend on ygResource; its itemWidth and columnCount size the course
     * cells.
     */
    private val courseSpec by lazy {
        GridColumnConfig(
            binding.courseList.run { width - paddingStart - paddingEnd }.toFloat(),
            1184,
            getDimension2(if (ygResource) R.dimen.qb_px_220 else R.dimen.qb_px_177),
            if (ygResource) 240 else 177,
            if (ygResource) 185 else 282,
            24
        )
    }
    private val courseAdapter: TeacherCourseAdapter by lazy {
        val adapter = TeacherCourseAdapter(this, courseSpec.itemWidth, ygResource)
        binding.courseList.run {
            addItemDecoration(GridItemDecoration(getDimension2(R.dimen.qb_px_24), getDimension2(R.dimen.qb_px_24)))
            adapter.bindRecyclerView(this,
                object : MultiTypeOffsetGridLayoutManager(
                    this@TeacherDetailTVActivity.context, if (courseSpec.columnCount > 0) {
                        courseSpec.columnCount
                    } else 6) {
                    override fun canScrollVertically(): Boolean {
                        return true
                    }
                })
        }
        adapter.setOnItemClickListener(object : ItemClickListener<Course> {
            override fun onItemClick(course: Course?, i: Int) {
                // Null items are ignored; audio courses only show a toast, and other courses open
                // the player with their id and isZclResource flag.
                if (course != null) {
                    if (course.isAudioType) {
                        ToastUtils.show(context, getString(R.string.common_string_tv_no_support_audio))
                    } else {
                        Router.create()
                            .openPlayerMode(
                                course.courseId,
                                course.isZclResource
                            )
                    }
                }
            }
        })
        adapter
    }

    private val viewModel: TeacherDetailViewModel by lazy {
        // The application is attached after the view model is created, and the uiState observer is
        // registered here, so both happen once, on first access.
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(TeacherDetailViewModel::class.java)
        model.setApplication(application)
        // UI state events posted by the view model
        model.uiState.observe(this, Observer {
            // Codes 1 and 2 show and dismiss loading, 3 toasts, 4 shows the failure dialog and 5
            // asks for login; any other code is ignored.
            when (it.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this@TeacherDetailTVActivity, it.message)
                4 -> {
                    showFailureDialog(
                        it.message,
                        it.failure
                    )
                }
                5 -> showLoginConfirm(it.message)
            }
        })
        model
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.setIsTv(true)
        // Called without a page; later pages are requested by onLoadMore.
        viewModel.loadPage(teacherId)
        viewModel.detailData.observe(this, Observer {
            labelAdapter.replaceData(it?.labels)
        })
        viewModel.courseListData.observe(this, Observer {
            // Only the first item of the first page decides ygResource: true if it is a Yg or Zcl
            // resource. This runs before courseAdapter is first touched on the next line, so the
            // grid sizing sees the final value.
            if (it.size > 0 && viewModel.isFirstPage()) {
                if (it[0] != null) {
                    ygResource = if (it[0]?.isYgResource == true) true else it[0]?.isZclResource == true
                }
            }
            courseAdapter.updateData(it, viewModel.isFirstPage())
            // In debug builds, after 100 ms focus moves to the follow button, and the focus
            // handler releases this activity and makes its focus state view visible.
            if (ChannelConfig.isDebug) {
                lifecycleScope.launch {
                    delay(100)
                    binding.followButton.requestFocus()

                    FocusHandlerManager.getDefault().releaseActivity(this@TeacherDetailTVActivity)
                    FocusHandlerManager.getDefault().getFocusState(this@TeacherDetailTVActivity)?.view?.get()?.visibility =
                            View.VISIBLE
                }
            }
        })
        binding.setOnFollowClick(View.OnClickListener {
            viewModel.toggleFollow(teacherId)
        })

        (binding.courseList as BetterRecyclerView).setFocusSearchListener(object : FocusSearcher {
            override fun findFocus(focused: View?, direction: Int): View? {
                var nextFocus = focused
                // Only FOCUS_UP is redirected: the panel slides back in and the follow button
                // takes focus. Other directions return the focused view unchanged.
                if (direction == View.FOCUS_UP) {
                    animateContentPanel(true)
                    nextFocus = binding.followButton
                }
                return nextFocus
            }

            override fun findFocusFrom(focused: View, direction: Int): View? {
                return findFocus(focused, direction)
            }
        })

        binding.courseList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                viewModel.loadPage(teacherId, viewModel.getNextPage())
            }
        })
    }

    override fun onFocusChanged(
        oldView: View?,
        newView: View?,
        focusInfo: FocusInfo?,
        focusGain: Boolean
    ) {
        super.onFocusChanged(oldView, newView, focusInfo, focusGain)
        if (newView != null) {
            // Focus landing on the content layout slides the panel out, unless it is already
            // hidden.
            if (newView.id == R.id.layout_content) {
                if (!contentHidden) {
                    animateContentPanel(false)
                }
            }
        }
    }

    // Slides the top panel back in when reverse is true, otherwise slides it up out of view.
    private fun animateContentPanel(reverse: Boolean) {
        // Moves along Y only, in units of the view's own height: from -1 to 0 when reverse is
        // true, and from 0 to -1 otherwise.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (reverse) -1f else 0f,
            Animation.RELATIVE_TO_SELF, if (reverse) 0f else -1f
        )
        animation.duration = 200
        // The title is hidden in both directions.
        binding.titleText.visibility = View.GONE
        binding.rootLayout.startAnimation(animation)
        if (!reverse) {
            // isTv turns false only after 200 ms, matching the animation length, so the binding's
            // change waits for the slide to end; on reverse it turns true at once.
            hideJob = lifecycleScope.launch {
                delay(200)
                binding.setIsTv(false)
            }
        } else {
            hideJob?.cancel()
            binding.setIsTv(true)
        }
        contentHidden = !reverse
    }
}
