/*
 * Collects a feedback report for one question: a required remark, a feedback type from a
 * six-column grid and optional pictures from a five-column grid, all handed to FeedbackViewModel.
 * The view model is created on first use, and at that moment it starts relaying its uiState codes
 * to loading dialogs, toasts, message dialogs or a login prompt. Picking pictures first checks
 * storage permission and then opens Matisse. The chosen paths come back through onActivityResult
 * and are appended to the image adapter. When the view model reports success the screen closes,
 * and when an upload result arrives the loading dialog is dismissed, with a retry toast if it
 * failed.
 */
package com.velrevex.mod_practice.practice.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityWrongFeedbackBinding
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import app.util.PermissionHelper
import app.util.PermissionUtil
import app.util.ScreenUtils2
import app.util.ToastUtils

/**
 * 问题反馈
 */

class WrongFeedbackActivity : BaseViewBindingActivity<PracticeActivityWrongFeedbackBinding>(R.layout.practice_activity_wrong_feedback, true) {

    /**
     * The ARouter injector sets this from the intent extra "id". It stays null when that extra is
     * missing and is passed on as is by submitFeedback.
     */
    @JvmField
    var questionId: String? = null

    private val viewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(FeedbackViewModel::class.java)
        model.setApplication(application)
        // forward the view model's UI events to this activity
        model.uiState.observe(this, Observer { event ->
            when (event.state) {
                // Event codes: 1 shows and 2 hides the loading dialog, 3 toasts the message, 4
                // opens a message dialog with the extra, and 5 asks the user to log in. Any other
                // code is ignored.
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(this, event.message)
                4 -> showFailureDialog(event.message, event.failure)
                5 -> showLoginConfirm(event.message)
            }
        })
        model
    }


    /**
     * Built on first access with five columns; tapping the add tile goes through the permission
     * check before the picker opens.
     */
    private val imageAdapter by lazy {
        ImageAdapter(this).apply {
            bindRecyclerView(
                mBinding.rvImage,
                FocusGridLayoutManager(
                    this@WrongFeedbackActivity,
                    5
                )
            )
            setAddClickListener { requestImagePick() }
        }
    }

    private val typeAdapter by lazy {
        FeedbackTypeAdapter(this).apply {
            bindRecyclerView(
                mBinding.rvType,
                FocusGridLayoutManager(
                    this@WrongFeedbackActivity,
                    6
                )
            )
        }
    }

    override fun shouldAddBackButton(): Boolean {
        return false
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun shouldCheckSecurity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setOnClick { v ->
            when (v.id) {
                R.id.tv_submit -> submitFeedback()
                R.id.iv_close -> finish()
            }
        }
        observeViewModel()
        // Preselects the first type, so a type is already chosen before the user touches the grid.
        typeAdapter.selectPosition(0)
        imageAdapter.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, i: Intent?) {
        super.onActivityResult(requestCode, resultCode, i)
        // Only results for this screen's picker request that the user confirmed are added; a
        // cancelled pick leaves the list unchanged.
        if (requestCode == REQUEST_CODE_IMG && resultCode == Activity.RESULT_OK) {
            imageAdapter.addImages(Matisse.obtainPathResult(i))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //拉宽度
        window.setLayout(ScreenUtils2.getScreenWidth(this), ScreenUtils2.getScreenHeight(this))
    }

    private fun submitFeedback() {
        // An empty or whitespace-only remark stops submission before any loading dialog appears.
        if (mBinding.edtRemark.text.toString().trim().isEmpty()) {
            showErrorToast(getString(R.string.practice_feedback_hint))
            return
        }

        // This dialog is closed by the uploadingLiveData observer, not by this method.
        showLoadingDialog()
        // The "item_add" entries are filtered out so only picked paths are sent; the type goes as
        // the selected number in string form and the remark is trimmed.
        viewModel.uploadImage(
            imageAdapter.data.filter { it != "item_add" },
            questionId = questionId, type = typeAdapter.selectedNumber.toString(), content = mBinding.edtRemark.text.toString().trim()
        )
    }

    private fun observeViewModel() {
        // Any success value closes the screen, whatever its content.
        viewModel.successLiveData.observe(this) {
            finish()
        }

        viewModel.uploadingLiveData.observe(this) {
            dismissLoadingDialog()
            if (!it) {
                ToastUtils.show(this, "上传出错，请重试")
            }
        }
    }

    private fun requestImagePick() {
        // Without storage permission only the request is made, and the picker is not opened from
        // here.
        if (PermissionUtil.lacksStoragePermission(this)) {
            PermissionHelper.requestStoragePermission(this)
        } else {
            openImagePicker()
        }
    }

    /**
     * REQUEST_CODE_IMG ties this picker to the check in onActivityResult.
     */
    private fun openImagePicker() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(imageAdapter.remainingCount)
            .restrictOrientation(11)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .capture(false)
            .forResult(REQUEST_CODE_IMG)
    }

    companion object {
        /**
         * Shared by openImagePicker and onActivityResult, so both must use this same value.
         */
        private const val REQUEST_CODE_IMG = 2002
    }
}
