/*
 * Shows a teacher list screen: a horizontal row of subject tags above a three-column grid of
 * teachers, both fed by TeacherListViewModel. The view model loads tags when it is created. When
 * the tags arrive, the tag adapter is refilled and its first tag is selected, and the tag
 * adapter's callback asks for page 1 of teachers for the chosen tag's id. Scrolling the grid to
 * its end asks for the next page while the view model reports more pages. Each teacher result
 * either replaces the grid (page 1) or is passed on as an appended update.
 */
package com.velrevex.mod.teacher.ui.list

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.getDimension2
import app.util.ToastUtils
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.bean.Tag
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.teacher.R
import com.velrevex.mod.teacher.databinding.TeacherActivityListBinding
import com.velrevex.mod.teacher.ui.list.adapter.TeacherAdapter
import com.velrevex.mod.teacher.ui.list.adapter.TeacherSubjectAdapter

class TeacherListActivity :
    BaseViewBindingActivity<TeacherActivityListBinding>(R.layout.teacher_activity_list) {

    /**
     * Built on first access, which also runs the view model's initial tag load and ties its
     * uiState codes to dialogs and toasts for this activity's lifecycle.
     */
    private val vm by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TeacherListViewModel::class.java)
            .apply {
                setApplication(this@TeacherListActivity.application)
                // 按状态码显示加载、提示、失败或登录确认
                uiState.observe(this@TeacherListActivity, Observer {
                    when (it.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.show(this@TeacherListActivity, it.message)
                        4 -> showFailureDialog(it.message, it.failure)
                        5 -> showLoginConfirm(it.message)
                    }
                })
            }
    }

    /**
     * Each tag selection restarts paging at page 1 for that tag's id, which may be null.
     */
    private val subjectAdapter: TeacherSubjectAdapter by lazy {
        TeacherSubjectAdapter(
            this,
            { vm.loadTeachers(it?.id, 1) }
        ).apply {
            bindRecyclerView(mBinding.rvSubject, FocusLinearLayoutManager(this@TeacherListActivity, LinearLayoutManager.HORIZONTAL, false))
        }
    }

    private val teacherAdapter: TeacherAdapter by lazy {
        TeacherAdapter(this).apply {
            bindRecyclerView(
                mBinding.rvTeacher,
                FocusGridLayoutManager(this@TeacherListActivity, 3)
            )
            mBinding.rvTeacher.addItemDecoration(
                GridItemDecoration(
                    getDimension2(R.dimen.qb_px_16),
                    getDimension2(R.dimen.qb_px_16)
                )
            )
            // Requests page + 1 for the currently selected tag only while hasNextPage is true;
            // with no selection the position falls back to -1.
            mBinding.rvTeacher.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    if (vm.hasNextPage) {
                        vm.loadTeachers(subjectAdapter.getItem(subjectAdapter.selectedPosition ?: -1)?.id, vm.page + 1)
                    }
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        vm.tagLiveData.observe(this, Observer<List<Tag>> {
            subjectAdapter.replaceData(it)
            if (!it.isNullOrEmpty()) {
                subjectAdapter.selectPosition(0)
            }
        })
        vm.teacherLiveData.observe(this, Observer<List<Teacher>> {
            // The view model sets page to the requested page before publishing the list, so page 1
            // here means a fresh query whose results replace the grid and scroll it back to the
            // top.
            val refresh = vm.page == 1
            if (refresh) {
                mBinding.rvTeacher.scrollToPosition(0)
            }
            teacherAdapter.updateData(it, refresh)
        })

    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

}
