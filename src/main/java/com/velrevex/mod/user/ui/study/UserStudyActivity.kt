/*
 * Runs a four-page study screen in which tab buttons and pager pages share one index: by list
 * order, buttons 0 to 3 map to watch history, collections, followed teachers and purchased
 * courses. Focusing or clicking a button calls selectTab, which marks that button selected and
 * switches the pager without animation. Each page's next-focus provider returns the button of the
 * current page, so focus leaving a page lands back on its tab. The starting index comes from
 * position.
 */
package com.velrevex.mod.user.ui.study

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velrevex.common.adapter.FragmentStateAdapterImpl
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.common.widget.NoScrollViewPager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityStudyBinding
import com.velrevex.mod.user.ui.study.base.BaseStudyFragment
import com.velrevex.mod.user.ui.study.collection.MyCollectionsFragment
import com.velrevex.mod.user.ui.study.follow.FollowTeacherFragment
import com.velrevex.mod.user.ui.study.purchased.PurchasedCourseFragment
import com.velrevex.mod.user.ui.study.watch.WatchHistoryFragment
import app.channel.ChannelConfig
import app.mine.config.SettingConfigs
import focus.info.FocusInfo

class UserStudyActivity : BaseViewBindingActivity<UserActivityStudyBinding>(R.layout.user_activity_study) {
    @JvmField
    var position:Int = 0

    /**
     * The list is built lazily so mBinding exists by then. Its order defines the tab indices, and
     * the focus listeners are attached once, on first access.
     */
    private val focusButtons:List<TextView> by lazy {
        //按钮导航 和 Fragment对应
        val tabs = listOf(
            mBinding.btWatchRecord,mBinding.btCollections,mBinding.btFollowTeacher,mBinding.btPurchasedCourse
        )
        tabs.forEachIndexed { index, textView ->
            textView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) selectTab(index)
            }
        }
        tabs
    }

    private val pagerAdapter:FragmentStateAdapterImpl<BaseStudyFragment> by lazy {
        object : FragmentStateAdapterImpl<BaseStudyFragment>(supportFragmentManager) {
            override fun createFragment(position: Int): BaseStudyFragment {
                return when(position){
                    0 -> WatchHistoryFragment()
                    1 -> MyCollectionsFragment()
                    2 -> FollowTeacherFragment()
                    3 -> PurchasedCourseFragment()
                    else -> throw Throwable("未定义的Fragment")
                }.apply {
                    // currentItem is read when the provider is called, not when the page is
                    // created, so the returned button follows whichever page is showing.
                    nextFocusProvider = {
                        //处理焦点联动
                        focusButtons[this@UserStudyActivity.mBinding.viewPager.currentItem]
                    }
                }
            }

            override fun getCount(): Int {
                // The page count is tied to the button list so pages and tabs stay index-aligned.
                // The count is 4 whatever the buttons' visibility.
                return focusButtons.size
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.setOnClick {
            // indexOf returns -1 for a view not in focusButtons, and selectTab then deselects
            // every button.
            selectTab(focusButtons.indexOf(it))
        }

        setupButtons()
        setupViewPager()
        selectTab(position)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun shouldAddBackButton(): Boolean{
        return true
    }

    override fun useFocusHandler(): Boolean{
        return true
    }

    private fun setupViewPager(){
        findViewById<NoScrollViewPager>(R.id.vp).run {
            adapter = pagerAdapter
            // With 4 pages the limit is 3, so every page stays alive once it is created.
            offscreenPageLimit = pagerAdapter.count - 1
        }
        selectTab(position)

        //手动触发焦点
        focusButtons[position].run {
            // The request is posted so focus is taken after the current layout pass, once the
            // button can accept it.
            post {
                requestFocus()
            }
        }
    }

    private fun selectTab(position: Int){
        // Exactly one button ends up selected when position is 0 to 3. Any other value clears them
        // all.
        focusButtons.forEachIndexed { index, textView ->
            textView.isSelected = position == index
        }
        try {
            // Passing false skips the page-change animation.
            findViewById<NoScrollViewPager>(R.id.vp).setCurrentItem(position,false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupButtons(){
        mBinding.setScale(if(ChannelConfig.isDebug()) R.drawable.user_selector_study_button_tv else R.drawable.user_selector_study_button_hd)
        // Comparing with true treats a null setting as hidden.
        mBinding.btPurchasedCourse.visibility = if (SettingConfigs.loginConfig.isPurchasedCourseVisible() == true) View.VISIBLE else View.GONE
        mBinding.btFollowTeacher.visibility = if (SettingConfigs.privacyConfig.showTeacherLayout == true) View.VISIBLE else View.GONE
        // For this channel the collections button is hidden regardless of the other settings.
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LANMEI)) {
            mBinding.btCollections.visibility = View.GONE
        }
    }

    override fun applyFocusStyle(border: FocusInfo): FocusInfo {
        border?.run {
            // Only a non-null border is adjusted. A null one passes straight to the superclass.
            scale = 1.07f
        }
        return super.applyFocusStyle(border)
    }
}
