/*
 * Shows the options of a single or multiple choice question, either for answering or for reviewing
 * a result. While answering, a click changes the option positions held in answerIds and reports
 * the new correctness to the listener set through observeReady. In review mode, clicks do nothing
 * and each row is only coloured by comparing answerIds with each option's isRightAnswer.
 * replaceData has to run before clicks are scored, because it records the right positions into
 * rightIndexes and creates answerIds when none were passed in. getTitle and getIds give the
 * current selection as letters and as positions.
 */
package com.velrevex.mod_practice.practice.apapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.practice.state.PracticeState
import app.image.AnswerText
import app.html.text.HtmlText
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.common.bean.qeustion.QuestionContent.AnswerOption
import com.velrevex.mod_practice.R

/**
 * 选择、多选题目选项适配器
 */
class ChooseOptionAdapter(
    context: Context,
    private val questionType: Int? = null,
    private val reviewMode: Boolean = false,
    private var answerIds: MutableList<Int>? = null
) : QuickTvAdapter<AnswerOption>(context, R.layout.practice_item_answer_option), PracticeState {
    /** 是否是多选（题型 9 或 30） */
    private val multiChoice = questionType == 9 || questionType == 30
    /** 正确答案的下标 */
    private val rightIndexes by lazy { ArrayList<Int>() }
    /** 选择题是否全部完成或者答对 */
    var selectionListener: ((Boolean) -> Unit)? = null
        private set

    override fun convert(holder: QuickViewHolder?, option: AnswerOption?, position: Int) {
        holder?.run {
            // Every row is bound again from answerIds, so its look never depends on what a reused
            // holder last showed.
            setIsRecyclable(false)
            /* 查看解析 */
            if (reviewMode) {
                // 默认红色状态
                var itemBg = R.drawable.practice_shape_border_answer_red
                var tagBg = R.drawable.practice_shape_answer_tag_bg_red
                var tagText = R.color.practice_color_base_white
                // 未选中时是灰色
                if (answerIds?.contains(position) != true) {
                    itemBg = R.drawable.practice_shape_border_answer_gray
                    tagBg = R.drawable.practice_shape_answer_tag_bg_gary
                    tagText = R.color.common_color_base_gray3
                }
                // 如果是正确答案就是绿色
                if (!answerIds.isNullOrEmpty() && option?.isRightAnswer == true) {
                    itemBg = R.drawable.practice_shape_border_answer_green
                    tagBg = R.drawable.practice_shape_answer_tag_bg_green
                    tagText = R.color.practice_color_base_white
                }
                // 部分错误也显示红色
                itemView.setBackgroundResource(itemBg)
                // 标签背景
                getView(R.id.tv_tag)?.run {
                    setBackgroundRes(tagBg)
                    setTextColorRes(tagText)
                    setText(AnswerText.addTheLetter(position))
                }
                // 不可获取焦点
                itemView.isFocusable = false
                itemView.isFocusableInTouchMode = false
            } else { /* 做题模式*/
                // Selected state mirrors answerIds on every bind, so a refresh redraws rows that
                // were toggled off.
                itemView.isSelected = (answerIds?.contains(position) == true)
                getView(R.id.tv_tag)?.run {
                    setText(AnswerText.addTheLetter(position))
                    setSelected(itemView.isSelected)
                }
            }
            // 选项内容
            getView(R.id.tv_answer)?.getView<TextView?>()?.run {
                HtmlText.setHtml(this, option?.optionTitle)
            }
        }
    }

    override fun onItemClicked(view: View?, option: AnswerOption?, position: Int) {
        super.onItemClicked(view, option, position)
        // Review rows only show a result and must not change answerIds.
        if (reviewMode) return
        toggleSelection(position)
    }

    /**
     * 切换选中
     */
    private fun toggleSelection(position: Int) {
        // Multiple choice flips just this value and redraws one row. Single choice replaces the
        // whole selection, so every row is redrawn to clear the old highlight.
        if (multiChoice) {
            when {
                // 多选已选中取消选择
                answerIds?.contains(position) == true -> answerIds?.remove(position)
                else -> answerIds?.add(position)
            }
            notifyItemChanged(position)
        } else {
            // Nothing is recorded while answerIds is null, which is the case until replaceData
            // gets a non-empty list.
            answerIds?.apply {
                clear()
                add(position)
            }
            notifyDataSetChanged()
        }
        // Sent after every click, so the listener always sees the result for the latest selection.
        selectionListener?.invoke(isAnswerCorrect)
    }

    /** 当前选择是否答对 */
    val isAnswerCorrect: Boolean
        get() {
            // Scoring is set equality. With right positions {0,2}, both [2,0] and [0,2] pass,
            // while [0] fails on size.
            if (multiChoice) {
                // 多选需与全部正确答案一致
                if (answerIds?.let { rightIndexes.containsAll(it) } == true && answerIds?.size == rightIndexes.size) return true
            } else if (answerIds != null) {
                // Single choice scores only the option at the first chosen position.
                val option = data[answerIds?.get(0)!!]
                if (option?.isRightAnswer == true) return true
            }
            return false
        }

    override fun observeReady(listener: (Boolean) -> Unit) {
        selectionListener = listener
    }

    override val title: String get() {
        return when {
            // 单选
            !multiChoice -> AnswerText.addTheLetter(answerIds?.getOrNull(0) ?: -1)
            answerIds.isNullOrEmpty() -> AnswerText.sortTheLetter("")
            else -> AnswerText.sortTheLetter(answerIds?.fold("", { acc, i -> acc + AnswerText.addTheLetter(i) }) ?: "")
        }
    }

    override val ids: List<Int>? get() {
        return answerIds
    }

    override fun replaceData(list: List<AnswerOption>?) {
        super.replaceData(list)
        // Review mode never records right positions or creates an empty answerIds.
        if (reviewMode) return
        if (!list.isNullOrEmpty()) {
            list.forEachIndexed { index, option ->
                // 记录正确答案
                option?.let { if (it.isRightAnswer) rightIndexes.add(index) }
            }
            // Answers passed to the constructor are kept; only a null or empty list is swapped for
            // a new one.
            answerIds.let { if (it.isNullOrEmpty()) answerIds = ArrayList() }
        }
    }
}
