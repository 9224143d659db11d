/*
 * Shows three study tabs (watch history, collections, followed teachers) as pages of a view pager,
 * where focusing or clicking a tab button switches the page. Manager mode puts every page into
 * edit mode, and selecting a tab in that mode toggles its checkbox and stores the tab's label in a
 * set. Delete turns those labels into type codes for the view model. A success result refreshes
 * all pages and leaves manager mode, while the view model's uiState drives loading, toast, failure
 * and login dialogs.
 */
package com.velrevex.mod.user.ui.study

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.channel.ChannelConfig
import app.dialog.DeleteDialog
import app.ads.getStringRes
import app.dialog.state.DialogState
import app.util.JoinUtils
import app.util.Logger
import app.util.ToastUtils
import focus.info.FocusInfo
import com.velrevex.common.adapter.FragmentStateAdapterImpl
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityStudyUnityManagerBinding
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.collection.MyCollectionsFragment
import com.velrevex.mod.user.ui.study.follow.FollowTeacherFragment
import com.velrevex.mod.user.ui.study.watch.WatchHistoryFragment

class UserStudyUnifyManagerActivity : BaseViewBindingActivity<UserActivityStudyUnityManagerBinding>(R.layout.user_activity_study_unity_manager) {
    /**
     * Tab index taken from the route extra "position". It indexes tabViews directly, so it must be
     * 0, 1 or 2.
     */
    @JvmField
    @Autowired
    var position = 0

    private lateinit var watchHistoryFragment: WatchHistoryFragment

    private lateinit var myCollectionsFragment: MyCollectionsFragment

    private lateinit var followTeacherFragment: FollowTeacherFragment

    /**
     * The observer on uiState is registered when viewModelInstance is first read, which happens in
     * initView. State codes 1 to 5 map to the dialog actions below, and other codes are ignored.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(UnifyManagerViewModel::class.java).apply {
            setApplication(this@UserStudyUnifyManagerActivity.application)
            uiState.observe(this@UserStudyUnifyManagerActivity, object : Observer<DialogState> {
                override fun onChanged(dialogState: DialogState) {
                    when (dialogState.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.showToast(this@UserStudyUnifyManagerActivity, dialogState.message)
                        4 -> showFailureDialog(dialogState.message, dialogState.failure)
                        5 -> showLoginConfirm(dialogState.message)
                    }
                }
            })
        }
    }

    /**
     * Holds the label texts of checked tabs, not their type codes. Because it is a set, toggling
     * the same tab on twice still keeps one entry.
     */
    private val selectTagMap = mutableSetOf<String>()

    /**
     * The list order matches the fragment positions 0 to 2 and the type codes 1 to 3. Moving focus
     * onto a button selects its page.
     */
    private val tabViews by lazy {
        listOf(mBinding.btWatchRecord, mBinding.btCollections, mBinding.btFollowTeacher).onEachIndexed { index, view ->
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    selectTab(index)
                }
            }
        }
    }

    private val fragmentAdapter by lazy {
        object : FragmentStateAdapterImpl<BaseStudyFragment>(supportFragmentManager) {
            override fun createFragment(position: Int): BaseStudyFragment = when (position) {
                // The apply stores each fragment in its lateinit field, so the fields are readable
                // only after the adapter has created that page.
                0 -> WatchHistoryFragment(false, emptyContent = "").apply { watchHistoryFragment = this }
                1 -> MyCollectionsFragment(false, emptyContent = "").apply { myCollectionsFragment = this }
                2 -> FollowTeacherFragment(false, emptyContent = "").apply { followTeacherFragment = this }
                else -> throw Throwable("未定义的Fragment")
            }.apply {
                // When focus leaves a page, it goes back to the tab button of the page currently
                // shown.
                nextFocusProvider = {
                    val position: Int = this@UserStudyUnifyManagerActivity.mBinding.viewPager.currentItem
                    tabViews[position]
                }
            }

            override fun getCount() = tabViews.size
        }
    }

    private val viewModelInstance by viewModelLazy

    //把选中的标签文字替换为对应的类型编号
    private fun buildSelectedTypesText(): String = JoinUtils.joinWithComma(selectTagMap).replace(mBinding.btWatchRecord.text.toString(), "1").replace(mBinding.btCollections.text.toString(), "2").replace(mBinding.btFollowTeacher.text.toString(), "3")

    private fun setupViewPager() {
        mBinding.viewPager.run {
            adapter = fragmentAdapter
            // With three pages the limit is 2, so any current page keeps the other two within
            // range. The lateinit fragment fields read in applyManagerMode and the success
            // observer rely on this.
            offscreenPageLimit = fragmentAdapter.count - 1
        }

        selectTab(position)
        // Focus is requested in a post so it runs after the views are laid out. Gaining focus also
        // triggers selectTab through the focus listener.
        tabViews[position].run { post { requestFocus() } }
    }

    /**
     * Toggles the checkbox of the tab at the given position and updates selectTagMap with that
     * tab's label.
     */
    private fun updateCheckStates(position: Int) {
        with(mBinding) {
            when (position) {
                0 -> {
                    toggleCheckBox(mBinding.cbWatchRecord, mBinding.btWatchRecord, watchHistoryFragment.isListEmpty())
                }

                1 -> {
                    toggleCheckBox(mBinding.cbCollections, mBinding.btCollections, myCollectionsFragment.isListEmpty())
                }

                2 -> {
                    toggleCheckBox(mBinding.cbFollowTeacher, mBinding.btFollowTeacher, followTeacherFragment.isListEmpty())
                }
            }
        }
    }

    /**
     * Resets every checkbox and the selection. It is used both when manager mode is toggled and
     * after a successful delete.
     */
    private fun uncheckAllAndClear() {
        mBinding.cbWatchRecord.isChecked = false
        mBinding.cbCollections.isChecked = false
        mBinding.cbFollowTeacher.isChecked = false
        selectTagMap.clear()
    }

    private fun selectTab(position: Int) {
        tabViews.forEachIndexed { index, view ->
            view.isSelected = position == index
            // managerMode is nullable, so null counts the same as off here.
            if (mBinding.removable == true) {
                updateCheckStates(position)
            }
        }

        try {
            // The page changes without a smooth scroll.
            mBinding.viewPager.setCurrentItem(position, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //确认后删除所选类型的数据
    private fun showDeleteDialog() {
        DeleteDialog(this, JoinUtils.joinWithComma(selectTagMap)) {
            // For example, if the first and third tab labels are selected, the comma-joined labels
            // become "1,3" before being passed on.
            viewModelInstance.deleteByTypes(buildSelectedTypesText())
        }.show()
    }

    /**
     * The checkbox state is flipped first, and the label is then added or removed to match the new
     * state.
     */
    private fun toggleCheckBox(checkBox: CheckBox, textView: TextView, fragmentListEmpty: Boolean) {
        checkBox.isChecked = !checkBox.isChecked
        if (checkBox.isChecked) {
            selectTagMap.add(textView.text.toString())
        } else {
            selectTagMap.remove(textView.text.toString())
        }
    }

    private fun applyManagerMode(isEdit: Boolean) {
        watchHistoryFragment.setEditMode(isEdit)
        myCollectionsFragment.setEditMode(isEdit)
        // The followed-teachers page takes the flag through setManageMode rather than setEditMode.
        followTeacherFragment.setManageMode(isEdit)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Picks the button selector drawable from ChannelConfig.isDebug().
        mBinding.setScale(if (ChannelConfig.isDebug()) R.drawable.user_selector_study_button_tv else R.drawable.user_selector_study_button_hd)
        mBinding.setOnClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (v.id == R.id.tv_manager) {
                    // A null managerMode is treated as off, so the first click turns manager mode
                    // on.
                    val isEdit = mBinding.removable ?: false
                    mBinding.removable = !isEdit
                    applyManagerMode(!isEdit)
                    uncheckAllAndClear()
                } else if (v.id == R.id.tv_del) {
                    val tips = JoinUtils.joinWithComma(selectTagMap)
                    Logger.logDebug("hahahahahahahhahaha", "selectTagMap = $selectTagMap types =${buildSelectedTypesText()} tips=$tips")
                    // An empty selection shows an error toast and never opens the dialog.
                    if (selectTagMap.isEmpty()) {
                        showErrorToast(getStringRes(R.string.user_string_un_select))
                        return
                    }
                    showDeleteDialog()
                } else {
                    // Any other click comes from a tab button, and its index in tabViews is the
                    // page to show.
                    val position = tabViews.indexOf(v)
                    selectTab(position)
                }
            }
        })
        
        viewModelInstance.successLiveData.observe(this, object : Observer<Boolean> {
            // This runs on every emission whatever the Boolean value: all three pages reload and
            // manager mode ends.
            override fun onChanged(value: Boolean) {
                watchHistoryFragment.notifyDataChange(false)
                myCollectionsFragment.notifyDataChange(false)
                followTeacherFragment.notifyDataChange(false)
                mBinding.removable = false
                uncheckAllAndClear()
            }
        })

        setupViewPager()
        selectTab(position)
    }


    override fun applyFocusStyle(border: FocusInfo): FocusInfo {
        // Sets the scale on the border, when one is given, before the base class handles it.
        border?.scale = 1.07f
        return super.applyFocusStyle(border)
    }

    override fun useFocusHandler() = true

    fun enableFocusBorder() = true
}
