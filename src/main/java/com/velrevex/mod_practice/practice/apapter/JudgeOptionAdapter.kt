/*
 * Renders one JudgeView per sub-item of a true/false question, holding each sub-item's answer as
 * an Int in answerList. replaceData fills answerList from the backtick-separated userAnswerText. When
 * userAnswerText is empty, it adds one -1 for each part of answerText. Judging a row overwrites that
 * row's slot and reports isAnswerCorrect, which compares answerText with the text that getTitle
 * builds.
 */
package com.velrevex.mod_practice.practice.apapter

import android.content.Context
import app.practice.state.PracticeState
import app.image.AnswerText
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter
import com.velrevex.common.adapter.quickadapter.QuickViewHolder
import com.velrevex.mod_practice.R
import com.velrevex.mod_practice.widget.JudgeView

/**
 *  判断题选项适配器
 */
class JudgeOptionAdapter(
    context: Context,
    private val userAnswerText: String? = null,
    private val answerText: String? = null,
    private val options: List<String>? = null,
    private val reviewMode: Boolean = false
) : QuickTvAdapter<String>(context, R.layout.practice_item_judge_option),
    PracticeState {
    /** 是否全部完成或者答对 */
    var changeListener: ((Boolean) -> Unit)? = null
        private set
    /** 各小题的作答结果 */
    private val answerList: MutableList<Int> by lazy { ArrayList<Int>() }

    override fun convert(holder: QuickViewHolder?, option: String?, position: Int) {
        holder?.run {
            getView(R.id.v_judge).getView<JudgeView?>()?.run {
                setIndicator(position)
                // A single sub-item needs no row indicator.
                setIndicatorHidden(data.size == 1)
                // 用户答案回显
                if (answerList.isNotEmpty()) userAnswer = answerList[position].toString()
                else userAnswer = null
                // 查看解析
                if (reviewMode) {
                    // In review mode, each row shows the string from options at its own position.
                    options?.get(position).let { answer = it }
                    setDisplayMode(true)
                }
                // 做题页面
                else {
                    // The view reports which slot to write, and every judgement scores the whole
                    // question again.
                    onJudgeListener = { judgeValue, index ->
                        // 更新答案
                        answerList[index] = judgeValue
                        changeListener?.invoke(isAnswerCorrect)
                    }
                    setDisplayMode(false)
                }
            }
        }
    }

    /** 按 ` 拆分答案并逐个回调 */
    private fun String?.splitAnswers(action: (String) -> Unit) {
        if (this != null) {
            // The limit of 0 means no limit, so "1`0`1" gives "1", "0" and "1". Null input calls
            // nothing.
            Regex("`").split(this, 0).forEach { action(it) }
        }
    }

    override fun observeReady(listener: (Boolean) -> Unit) {
        changeListener = listener
    }

    override val title: String get() {
        return when {
            // With one sub-item, the title is just its value, with no joining.
            data.size == 1 -> answerList[0].toString()
            else -> AnswerText.markValuesMap(answerList)
        }
    }

    override val ids: List<Int>? get() {
        return answerList
    }

    override fun replaceData(list: List<String>?) {
        super.replaceData(list)
        // 查看解析
        if (reviewMode && userAnswerText != "") {
            userAnswerText.splitAnswers { answerList.add(it.toInt()) }
        }
        // 没有答案时写入-1，判题为错
        else if (userAnswerText.isNullOrEmpty()) {
            // Each part of answerText adds a -1, so "1`0" gives [-1, -1] and the question scores
            // wrong until each row is judged.
            answerText.splitAnswers { answerList.add(-1) }
        }
        // 写入正常的答案
        else userAnswerText.splitAnswers { answerList.add(it.toInt()) }
    }

    /**
     * Scoring is plain string equality, so it relies on getTitle producing the same format as
     * answerText.
     */
    val isAnswerCorrect: Boolean
        get() = answerText == title
}
