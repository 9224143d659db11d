/*
 * Presents six grade options; tapping one stores that grade's code under the "gradeId" preference,
 * passes the Grade to onGradeSelected and dismisses. On start the dialog reads the stored code
 * back and marks and focuses the matching option. The position of each view in gradeViews is what
 * links it to a Grade, both when handling clicks and when restoring the selection. In debug
 * channels the close label only shows a hint; otherwise it works as a dismiss button.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.channel.ChannelConfig.Grade
import app.dialog.ui.BaseDialog
import app.util.PrefsUtil
import com.velrevex.common.R

/**
 * Desc:选择年级弹框
 */
@SuppressLint("SetTextI18n")
class GradeSelectDialog(context: Context) : BaseDialog(context) {
    /**
     * Called with the chosen grade after the preference is written and before dismiss; when null,
     * the choice is only saved.
     */
    var onGradeSelected: ((Grade) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_select_grade
    }

    /**
     * Lazy, so the lookups run after the layout exists; list order defines the view-to-grade
     * mapping used everywhere below.
     */
    private val gradeViews: List<TextView> by lazy {
        listOf(
            findViewById(R.id.tv1),
            findViewById(R.id.tv2),
            findViewById(R.id.tv3),
            findViewById(R.id.tv4),
            findViewById(R.id.tv5),
            findViewById(R.id.tv6)
        )
    }

    override fun initViews(view: View) {
        gradeViews.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                // The view's position picks the grade, e.g. the fourth view (index 3) yields
                // GRADE4; with six views the else branch is never taken.
                val grade = when (index) {
                    0 -> Grade.GRADE1
                    1 -> Grade.GRADE2
                    2 -> Grade.GRADE3
                    3 -> Grade.GRADE4
                    4 -> Grade.GRADE5
                    5 -> Grade.GRADE6
                    else -> throw NullPointerException()
                }
                selectGrade(grade)
            }
        }
        val tvClose = findViewById<TextView>(R.id.tv_close)
        // The debug label gets no click listener, so tapping it does nothing.
        if (ChannelConfig.isDebug()) {
            tvClose.setTextColor(Color.parseColor("#FF666666"))
            tvClose.text = "按遥控【OK】键确认、【返回】键退出"
        } else {
            tvClose.setTextColor(Color.parseColor("#FF2F79FF"))
            tvClose.text = "暂不设置"
            tvClose.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun selectGrade(grade: Grade) {
        // Saved before the callback runs, so a listener that reads "gradeId" already sees the new
        // code.
        PrefsUtil.put("gradeId", grade.gradeCode)
        onGradeSelected?.invoke(grade)
        dismiss()
    }

    override fun getWidth(): Int {
        return R.dimen.qb_px_546.getDimenPixelSize()
    }

    override fun getHeight(): Int {
        return R.dimen.qb_px_470.getDimenPixelSize()
    }

    override fun onStart() {
        super.onStart()
        // An empty default means nothing is stored yet, so no option is highlighted or focused.
        val gradeId = PrefsUtil.getByExample("gradeId", "") as String
        if (gradeId.isNotEmpty()) {
            // Assumes Grade declares at most six values, in the same order as the views, since
            // value i addresses view i.
            Grade.values().forEachIndexed { index, grade ->
                val selected = grade.gradeCode == gradeId
                // Every view is written, so a view that was selected earlier is cleared.
                gradeViews[index].isSelected = selected
                if (selected) {
                    gradeViews[index].requestFocus()
                }
            }
        }
    }
}
