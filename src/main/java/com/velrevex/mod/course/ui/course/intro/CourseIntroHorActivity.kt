/*
 * Shows a list of course intro images taken from the intent and scrolls it by a fixed pixel step
 * on D-pad up and down, with the shared focus handler turned off. The ARouter injector assigns
 * introList from the intro_list extra, and initViews then fills the adapter, which binds itself to
 * rv the first time it is read.
 */
package com.velrevex.mod.course.ui.course.intro

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import kotlinx.android.synthetic.main.course_activity_course_intro_hor.*

/**
 * 课程介绍 横向
 */
class CourseIntroHorActivity : BaseActivity(R.layout.course_activity_course_intro_hor) {

    // @JvmField makes this a plain public field, which the injector assigns directly; it stays
    // null when the extra is absent.
    @JvmField
    var introList: ArrayList<CourseDetail.IntroImg>? = null

    // Pixel distance of one D-pad scroll, read from the dimension resource on the first key press.
    private val scrollStep by lazy { getDimenPixelSize(R.dimen.qb_px_100) }

    // Lazy, so the RecyclerView and FocusLinearLayoutManager are set up only when initViews first
    // touches the adapter.
    private val adapter: IntroImgAdapter by lazy {
        IntroImgAdapter(this).apply {
            bindRecyclerView(rv,FocusLinearLayoutManager(this@CourseIntroHorActivity, RecyclerView.VERTICAL, false))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A null or empty list leaves the adapter uncreated and rv without data.
        if (introList?.isNotEmpty() == true) {
            adapter.replaceData(introList!!)
        }
    }

    override fun useFocusHandler(): Boolean {
        return false
    }


    /**
     * 处理按钮事件：页面滑动
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down actions for up and down scroll and report the key as handled; everything
        // else goes to the base handling.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            return when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    rv.smoothScrollBy(0, -scrollStep)
                    true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    rv.smoothScrollBy(0, scrollStep)
                    true
                }

                else -> super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun shouldAddBackButton(): Boolean {
        return true
    }
}
