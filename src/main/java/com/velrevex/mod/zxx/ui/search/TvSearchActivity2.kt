/*
 * A TV search screen in which an on-screen keyboard feeds keywords into TvSearchViewModel2. The
 * view model's LiveData streams of courses, teachers, counts and history drive one shared result
 * RecyclerView and a history strip. The result list swaps between the course and teacher adapters
 * through applyResultLayout, which runs both when data arrives and when focus lands on either
 * count tab. Several focus links are set in delayed handler posts, because item views exist only
 * after layout.
 */
package com.velrevex.mod.zxx.ui.search

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.getDimenPixelSize as dimenPixelSize
import app.ads.getDimension2 as dimension2
import app.util.PrefsUtil
import app.util.ToastUtils
import focus.info.FocusInfo
import app.ui.focus.search.FocusSearcher
import com.google.android.flexbox.FlexboxLayoutManager
import com.velrevex.common.adapter.KeybordAdapter
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.mod.zxx.R
import com.velrevex.mod.zxx.databinding.ZxxActivityTvNew2SearchBinding
import com.velrevex.mod.zxx.ui.search.adapter.SearchCourseAdapter
import com.velrevex.mod.zxx.ui.search.adapter.SearchHistoryAdapter
import com.velrevex.mod.zxx.ui.search.adapter.SearchTeacherAdapter

class TvSearchActivity2 : BaseViewBindingActivity<ZxxActivityTvNew2SearchBinding>(R.layout.zxx_activity_tv_new2_search) {

    /**
     * Being lazy, the uiState observer is registered the first time viewModel is touched, which
     * initView guarantees. Codes 1 to 5 map to loading, dismiss, toast, failure dialog and login
     * prompt, and any other code is ignored.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(TvSearchViewModel2::class.java).apply {
            setApplication(this@TvSearchActivity2.application)
            uiState.observe(this@TvSearchActivity2) {
                when (it.state) {
                    0x01 -> showLoadingDialog()
                    0x02 -> dismissLoadingDialog()
                    0x03 -> ToastUtils.show(this@TvSearchActivity2, it.message)
                    0x04 -> showFailureDialog(it.message, it.failure)
                    0x05 -> showLoginConfirm(it.message)
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that first reads it, which is the main thread
     * here since initView reads it first.
     */
    private val handler by lazy {
        Handler()
    }

    private val teacherAdapter by lazy {
        SearchTeacherAdapter(this)
    }

    private val teacherLayoutManager by lazy {
        // A single span, so teachers show one per row.
        FocusGridLayoutManager(context, 1)
    }

    private val courseAdapter by lazy {
        SearchCourseAdapter(this).apply {
            // Only items of type 2 carry a course, and other items are ignored. Audio courses show
            // a toast and are neither opened nor passed to selectCourse.
            setOnItemClickListener { item, _ ->
                if (item == null || item.type != 2)
                    return@setOnItemClickListener
                item.course?.let {
                    if (it.isAudioType) {
                        ToastUtils.show(this@TvSearchActivity2, getString(R.string.common_string_tv_no_support_audio))
                        return@setOnItemClickListener
                    }
                    it.openCourseActivity()
                    viewModel.selectCourse(it)
                }
            }
        }
    }

    private val courseLayoutManager by lazy {
        // Type 2 items take one of four spans, and anything else fills the row. For example, a
        // header followed by 6 courses lays out as a header row, a row of 4 and a row of 2.
        FocusGridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                        if (courseAdapter.getItem(position)?.type == 2) 1 else spanCount
            }
        }
    }

    private val historyAdapter by lazy {
        // Creating this adapter also attaches it to rvHistory, so the historyLiveData observer's
        // first access is what wires that view up.
        SearchHistoryAdapter(this).apply {
            mBinding.rvHistory.run {
                layoutManager = object : FlexboxLayoutManager(context){
                    override fun canScrollVertically() = false
                }
                adapter = this@apply
            }
            // A history click searches again without saving a new entry. Setting searchOnInput
            // makes the course observer move focus to the first result.
            setOnItemClickListener { item, _ ->
                viewModel.search(item, saveHistory = false)
                viewModel.searchOnInput = true
            }
        }
    }

    /**
     * Assigned at the start of initView and used only after that.
     */
    private lateinit var keyBoardAdapter: KeybordAdapter
    /**
     * Inflated from the ViewStub on first need and reused afterwards.
     */
    private var tipsView: View? = null

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyBoardAdapter = KeybordAdapter(this)
        mBinding.rvKey.addItemDecoration(GridItemDecoration(dimension2(R.dimen.qb_px_6), 0F))
        // The keyboard itself lives in rvKey as a 6-column grid.
        keyBoardAdapter.bindRecyclerView(mBinding.rvKey, GridLayoutManager(context, 6))
        keyBoardAdapter.setOnItemClickListener { item, _ -> viewModel.appendKeyword(item) }
        // The 50 ms delay gives the keys time to lay out, since focusPosition needs a laid-out
        // item.
        handler.postDelayed({
            keyBoardAdapter.focusPosition(0)
        }, 50)

        mBinding.viewModel = viewModel
        // Any direction other than up returns the focused view itself, so focus stays where it is.
        (mBinding.courseList as BetterRecyclerView).setFocusSearchListener(object : FocusSearcher {
            override fun findFocusFrom(focused: View, direction: Int): View? {
                // Moving up from the results jumps to the last history entry
                return if (direction == View.FOCUS_UP)
                    findHistoryLastItemView()
                else
                    findFocus(focused, direction)
            }

            override fun findFocus(focused: View?, direction: Int): View? {
                return focused
            }
        })

        mBinding.deleteButton.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            showSearchTips(hasFocus)
        }

        viewModel.run {
            courseItemsLiveData.observe(this@TvSearchActivity2, Observer {
                // New course data always switches the list back to the course layout.
                applyResultLayout(false)
                courseAdapter.replaceData(it?.map { course -> SearchCourseAdapter.Item(2, course = course) })
                mBinding.courseList.scrollToPosition(0)
                // Results focus only when the search came from input or history. The 50 ms delay
                // waits for position 0 to be laid out.
                if (searchOnInput) {
                    handler.postDelayed({
                        mBinding.courseList.run {
                            layoutManager?.run {
                                findViewByPosition(0)?.requestFocus()
                            }
                        }
                    },50)
                }
            })
            teacherListLiveData.observe(this@TvSearchActivity2, Observer {
                teacherAdapter.replaceData(it)
                // counts is read as [courses, teachers].
                mBinding.courseNum = counts[0]
                mBinding.teacherNum = counts[1]
                mBinding.courseList.scrollToPosition(0)
                // The teacher layout opens automatically only when there are no courses and
                // hasHistory is explicitly false. A null value does not count.
                if (courseItemsLiveData.value.isNullOrEmpty() && hasHistory.value == false)
                    applyResultLayout(true)
            })

            historyLiveData.observe(this@TvSearchActivity2, Observer {
                // An empty history removes the whole layout from the root, and nothing in this
                // class adds it back.
                if (it.isNullOrEmpty()) {
                    mBinding.rootLayout.removeView(mBinding.historyLayout)
                } else {
                    historyAdapter.replaceData(it)
                    handler.postDelayed({
                        // After 200 ms the last history chip's down key leads to cl_search_course.
                        // If that chip is not laid out yet, the link is skipped.
                        val i = if (!historyAdapter.data.isNullOrEmpty()) historyAdapter.data.size - 1 else 0
                        mBinding.rvHistory.layoutManager?.findViewByPosition(i)?.nextFocusDownId = R.id.cl_search_course
                    }, 200)
                }
            })
        }
    }

    private fun findHistoryLastItemView(): View? {
        // Falls back to position 0 when history is empty, and returns null if that position has no
        // view yet.
        val pos = if (!historyAdapter.data.isNullOrEmpty()) historyAdapter.data.size - 1 else 0
        return mBinding.rvHistory.layoutManager?.findViewByPosition(pos)
    }

    private fun showSearchTips(show: Boolean) {
        // The count persists across launches and grows on every focus gain. The third gain stores
        // 3, and every later call hides the tip and returns early.
        var showTimes = PrefsUtil.getByExample("searchTipsShowTimes", 0) as Int
        if (showTimes >= 3) {
            tipsView?.visibility = View.GONE
            return
        }

        if (tipsView == null) {
            mBinding.tipsStub.viewStub?.inflate()?.run {
                tipsView = this
            }
        }
        if (show) {
            tipsView?.visibility = View.VISIBLE
            showTimes++
            PrefsUtil.put("searchTipsShowTimes", showTimes)
        } else tipsView?.visibility = View.GONE
    }

    override fun onFocusChanged(oldFocusView: View?, newFocusView: View?, newFocusInfo: FocusInfo, gainFocus: Boolean) {
        super.onFocusChanged(oldFocusView, newFocusView, newFocusInfo, gainFocus)
        when (newFocusView?.id) {
            R.id.tv_course_amount -> {
                applyResultLayout(false)
            }
            R.id.tv_teacher_amount -> {
                applyResultLayout(true)
            }
            R.id.cl_search_course -> applyFocusStyle(newFocusView, true)
        }
        if (oldFocusView?.id == R.id.cl_search_course)
            applyFocusStyle(oldFocusView, false)
    }

    private fun applyFocusStyle(v: View?, focused: Boolean) {
        v ?: return
        val tv = v.findViewById<TextView>(R.id.tv_name)
        val textColor = if (focused) R.color.colorDarkBlue else R.color.colorWhite
        v.findViewById<View?>(R.id.v_focus_bg)?.visibility = if (focused) View.VISIBLE else View.GONE
        // Focused text is dark blue with qb_px_6 padding on the left, right and bottom. Unfocused
        // text is white with zero padding.
        val p = if (focused) dimension2(R.dimen.qb_px_6).toInt() else 0
        tv?.run {
            setPadding(p, 0, p, p)
            setTextColor(ContextCompat.getColor(this@TvSearchActivity2, textColor))
        }
    }

    private fun applyResultLayout(teacher: Boolean) {
        mBinding.selected = teacher
        val padding = dimenPixelSize (R.dimen.qb_px_7ss)
        // h is the horizontal padding: zero for teachers and the standard padding for courses.
        // Vertical padding is always the standard value.
        val h = if (teacher) {
            mBinding.courseList.run {
                adapter = teacherAdapter
                layoutManager = teacherLayoutManager
                // Moving up from the first teacher returns to the teacher tab
                handler.postDelayed({
                    // The 200 ms delay lets the first item lay out after the adapter swap.
                    findViewById<FocusCenterRecyclerView>(R.id.rv).layoutManager?.findViewByPosition(0)?.nextFocusUpId = R.id.tv_teacher_amount
                }, 200)
            }
            dimenPixelSize(R.dimen.qb_px_0)
        } else {
            mBinding.courseList.run {
                adapter = courseAdapter
                layoutManager = courseLayoutManager
                // Moving up from the first course row returns to the course tab
                handler.postDelayed({
                    // Positions 0 to 3 form the first 4-span row only when they are all type 2
                    // courses.
                    for (i in 0..3) {
                        findViewById<FocusCenterRecyclerView>(R.id.rv).layoutManager?.findViewByPosition(i)?.nextFocusUpId = R.id.tv_course_amount
                    }
                }, 200)
            }
            padding
        }

        mBinding.courseList.setPadding(h, padding, h, padding)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            // Back removes input first and only leaves once no keyword is set
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (viewModel.keywordLiveData.value == null) finish() else viewModel.deleteKeyword(false)
            }
            // Both the down and up events of back are consumed, so the default back handling never
            // runs alongside this one.
            return true
        }
        return super.dispatchKeyEvent(event)
    }

}
