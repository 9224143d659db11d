/*
 * Routes clicks from the wrong-list layout to the activity. The grade and subject tabs start a tag
 * load, redo starts practice, manager toggles multi-select, and remove sends the selected ids for
 * deletion. It reaches into the activity's internal ViewModel, adapter and dialog rather than
 * holding its own state.
 */
package com.velrevex.mod_practice.wrong

import android.view.View
import app.ads.getStringRes
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.databinding.PracticeActivityWrongListBinding

class ClickHandler(
    private val binding: PracticeActivityWrongListBinding,
    private val activity: WrongListActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.id.run {
            when (this) {
                R.id.tv_grade -> activity.onTabSelected(0)
                R.id.tv_subject -> activity.onTabSelected(1)
                R.id.tv_goto -> activity.finish()
                R.id.tv_again -> {
                    val questions = activity.viewModel.questionsLiveData.value
                    questions?.let {
                        // With more than 10 questions, the dialog asks first and its confirm calls
                        // startRedoPractice. With 10 or fewer, practice starts directly, and a
                        // null list does nothing.
                        if (it.size > 10) { // 题量大于10道，显示确认对话框
                            activity.redoDialog.show()
                        } else {
                            activity.startRedoPractice()
                        }
                    }
                }

                R.id.tv_manager ->  // 切换管理模式
                    activity.setManagerMode(!activity.questionAdapter.multipleMode)

                R.id.iv_all_select, R.id.tv_all_select -> { // 全选/取消全选
                    // The icon state is flipped here, then the adapter toggles the selection of
                    // all items.
                    binding.ivAllSelect.isSelected = !binding.ivAllSelect.isSelected
                    activity.questionAdapter.toggleSelectAll2()
                }

                R.id.tv_remove -> {
                    // 删除选中题目
                    val selectedQuestionId = activity.questionAdapter.getSelectedIds()
                    // A null or empty selection shows a prompt and returns from onClick. The
                    // deletion result comes back through the activity's result observer.
                    if (selectedQuestionId.isNullOrEmpty()) {
                        activity.showErrorToast(getStringRes(R.string.practice_please_select_first))
                        return
                    }
                    activity.viewModel.deleteQuestion(selectedQuestionId)
                }
                else -> {}
            }
        }
    }
}
