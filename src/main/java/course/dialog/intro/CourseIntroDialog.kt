/*
 * Shows a full-screen, dimmed dialog at the end edge that lists a course's introduction images in
 * a focus-handling recycler view. The image adapter is created and bound to that list lazily, on
 * first use, which happens when initViews fills it. D-pad up and down presses become fixed-step
 * smooth scrolls of the list. Every way of closing the dialog (the close button, a tap on the
 * root, or a tap outside) goes through dismiss, which then calls the optional callback.
 */
package course.dialog.intro

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.ads.getDimenPixelSize
import app.dialog.ui.BaseDialog
import com.velrevex.common.bean.CourseDetail
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.ui.course.intro.IntroImgAdapter

class CourseIntroDialog(
    context: Activity,
    private val introImgs: List<CourseDetail.IntroImg>?,
    private val onDismiss: (() -> Unit)?
) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.course_dialog_course_intro_ver
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0.6f
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun initViews(dialogView: View?) {
        // A null or empty list leaves the adapter alone; the first access to adapter binds it to
        // the list view with a new focus layout manager.
        if (!introImgs.isNullOrEmpty()) {
            adapter.replaceData(introImgs)
        }
        findViewById<ImageButton>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<FrameLayout>(R.id.root).setOnClickListener {
            dismiss()
        }
    }

    override fun dismiss() {
        // The callback runs only after the base dialog has closed, and it runs on every call to
        // dismiss.
        super.dismiss()
        onDismiss?.invoke()
    }

    private val activity: Activity = context
    val adapter: IntroImgAdapter by lazy {
        val adapter = IntroImgAdapter(activity)
        adapter.bindRecyclerView(
            findViewById<FocusCenterRecyclerView>(R.id.rv),
            FocusLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        )
        adapter
    }

    val scrollStep by lazy {
        getDimenPixelSize(R.dimen.qb_px_100)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down events are handled, and other keys or actions pass to the base dialog.
        // Each up or down press scrolls the list by scrollStep pixels and returns true, so the
        // base dialog never receives those presses.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    findViewById<FocusCenterRecyclerView>(R.id.rv).smoothScrollBy(
                        0,
                        -scrollStep
                    )
                    return true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    findViewById<FocusCenterRecyclerView>(R.id.rv).smoothScrollBy(
                        0,
                        scrollStep
                    )
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun show() {
        showAt(Gravity.END, 0, 0, R.style.CourseRvAnimations)
    }
}
