/*
 * Renders a two-option true/false answer widget whose right and wrong option rows come from an
 * inflated layout, plus a numbered indicator. Callers set answer and userAnswer first, then call
 * setDisplayMode, because that call reads both values only once. In display mode each row gets a
 * border, tag background and text colour based on how the user's answer compares with the correct
 * one. In interactive mode, tapping a row marks only that row as selected and passes the result
 * and the question index to onJudgeListener.
 */
package com.velrevex.mod_practice.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrevex.mod_practice.R

class JudgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 选项的边框背景，标签背景，文字颜色
     */
    private val rightResArray =
        arrayListOf(R.drawable.practice_shape_border_answer_green, R.drawable.practice_shape_answer_tag_bg_green, R.color.practice_color_base_white)
    private val wrongResArray =
        arrayListOf(R.drawable.practice_shape_border_answer_red, R.drawable.practice_shape_answer_tag_bg_red, R.color.practice_color_base_white)
    private val defResArray =
        arrayListOf(R.drawable.practice_shape_border_answer_gray, R.drawable.practice_shape_answer_tag_bg_gary, R.color.common_color_base_gray3)

    private var rightLayout: LinearLayout? = null
    private var wrongLayout: LinearLayout? = null

    private var rightTag: TextView? = null
    private var wrongTag: TextView? = null

    private var indicatorView: TextView? = null
    /**
     * Stays -1 until setIndicator is called, and that value is what the listener receives as the
     * option index.
     */
    private var indicatorIndex = -1


    /**
     * 当前选项
     */
    var userAnswer: String? = null

    /**
     * 正确答案
     */
    var answer: String? = null

    /**
     * 选择回调，参数依次为选择结果（1 为对，0 为错）和选项下标
     */
    var onJudgeListener: ((Int, Int) -> Unit)? = null

    init {
        // Inflating with this view as root attaches the layout and returns the root, so the
        // lookups below search the inflated children.
        val view = inflate(context, R.layout.practice_layout_judge_view, this)
        rightLayout = view.findViewById(R.id.layout_right)
        wrongLayout = view.findViewById(R.id.layout_wrong)
        rightTag = view.findViewById(R.id.tv_tag_right)
        wrongTag = view.findViewById(R.id.tv_tag_wrong)
        indicatorView = view.findViewById(R.id.tv_indicator)
    }

    /**
     * The two rows are always set to opposite selection states. For example, tapping the wrong row
     * on indicator index 2 invokes the listener with (0, 2).
     */
    private fun selectOption(boolean: Boolean) {
        rightLayout?.isSelected = boolean
        rightTag?.isSelected = boolean
        wrongLayout?.isSelected = !boolean
        wrongTag?.isSelected = !boolean

        onJudgeListener?.invoke(booleanToInt(boolean), indicatorIndex)
    }

    fun setIndicatorHidden(hidden: Boolean) {
        // GONE rather than INVISIBLE, so the indicator also gives up its layout space.
        indicatorView?.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    /**
     * 设置显示模式
     * @param boolean true 展示显示模式
     * */
    fun setDisplayMode(boolean: Boolean) {
        // The display branch registers no click listeners, so this call alone does not make the
        // rows tappable.
        if (boolean) {
            applyResultStyles()
        } else {
            rightLayout?.setOnClickListener {
                selectOption(true)
            }
            wrongLayout?.setOnClickListener {
                selectOption(false)
            }
            updateSelection()
        }
    }

    fun setIndicator(i: Int) {
        // Shown one-based: setIndicator(0) displays "1", while the raw index is kept for the
        // listener.
        indicatorView?.text = (i + 1).toString()
        indicatorIndex = i
    }

    /**
     * 应用静态显示效果
     */
    private fun applyResultStyles() {
        //正确答案
        if (answer == "1") {
            rightLayout?.background = resolveDrawable(rightResArray[0])
            rightTag?.background = resolveDrawable(rightResArray[1])
            rightTag?.setTextColor(context.resources.getColor(rightResArray[2]))
            // When the user chose correctly, the other row is left with whatever background it
            // already had.
            if (userAnswer == answer) return
            // Null, empty or "-1" counts as unanswered and gets the grey style. Any other
            // non-matching answer gets the red style.
            if (userAnswer.isNullOrEmpty() || userAnswer == "-1") {
                wrongLayout?.background = resolveDrawable(defResArray[0])
                wrongTag?.background = resolveDrawable(defResArray[1])
                wrongTag?.setTextColor(resolveColor(defResArray[2]))
            } else {
                wrongLayout?.background = resolveDrawable(wrongResArray[0])
                wrongTag?.background = resolveDrawable(wrongResArray[1])
                wrongTag?.setTextColor(resolveColor(wrongResArray[2]))

            }
        } else {
            wrongLayout?.background = resolveDrawable(rightResArray[0])
            wrongTag?.background = resolveDrawable(rightResArray[1])
            wrongTag?.setTextColor(resolveColor(rightResArray[2]))
            if (userAnswer == answer) return
            if (userAnswer.isNullOrEmpty() || userAnswer == "-1") {
                rightLayout?.background = resolveDrawable(defResArray[0])
                rightTag?.background = resolveDrawable(defResArray[1])
                rightTag?.setTextColor(resolveColor(defResArray[2]))
            } else {
                rightLayout?.background = resolveDrawable(wrongResArray[0])
                rightTag?.background = resolveDrawable(wrongResArray[1])
                rightTag?.setTextColor(resolveColor(wrongResArray[2]))
            }
        }
    }

    /**
     * 更新当前选中的
     */
    private fun updateSelection() {
        // Unlike applyResultStyles, an empty string is not treated as unanswered here: "" is not
        // "1", so the wrong row is selected.
        if (userAnswer == null || userAnswer == "-1") {
            rightLayout?.isSelected = false
            rightTag?.isSelected = false
            wrongLayout?.isSelected = false
            wrongTag?.isSelected = false
        } else {
            // Any answered value other than "1", such as "0", selects the wrong row.
            rightLayout?.isSelected = userAnswer == "1"
            rightTag?.isSelected = userAnswer == "1"
            wrongLayout?.isSelected = userAnswer != "1"
            wrongTag?.isSelected = userAnswer != "1"
        }
    }

    private fun resolveColor(id: Int): Int {
        return context.resources.getColor(id)
    }

    private fun resolveDrawable(id: Int): Drawable {
        return context.resources.getDrawable(id)
    }

    private fun booleanToInt(boolean: Boolean): Int{
        return if (boolean) 1 else 0
    }
}
